/*
 * Mutable holder for twelve customer contact strings, each with a plain getter and setter. The
 * fields are package-private, so classes in this package can also read and write them directly. No
 * field is checked or converted, and every getter returns null until its setter has been called.
 */
package Commonutility;

public class GetSet_CustomerInfo {

	/**
	 * Every field keeps the _ci suffix, and the accessor names repeat it, so a renamed field needs
	 * its getter and setter renamed to match.
	 */
	String firstname_ci, lastname_ci, company_ci, address_ci, city_ci,
			state_ci, zip_ci, country_ci, phone_ci, fax_ci, customer_ci,
			email_ci;

	public String getFirstname_ci() {
		return firstname_ci;
	}

	public void setFirstname_ci(String firstname_ci) {
		this.firstname_ci = firstname_ci;
	}

	public String getLastname_ci() {
		return lastname_ci;
	}

	public void setLastname_ci(String lastname_ci) {
		this.lastname_ci = lastname_ci;
	}

	public String getCompany_ci() {
		return company_ci;
	}

	public void setCompany_ci(String company_ci) {
		this.company_ci = company_ci;
	}

	public String getAddress_ci() {
		return address_ci;
	}

	public void setAddress_ci(String address_ci) {
		this.address_ci = address_ci;
	}

	public String getCity_ci() {
		return city_ci;
	}

	public void setCity_ci(String city_ci) {
		this.city_ci = city_ci;
	}

	public String getState_ci() {
		return state_ci;
	}

	public void setState_ci(String state_ci) {
		this.state_ci = state_ci;
	}

	public String getZip_ci() {
		return zip_ci;
	}

	public void setZip_ci(String zip_ci) {
		this.zip_ci = zip_ci;
	}

	public String getCountry_ci() {
		return country_ci;
	}

	public void setCountry_ci(String country_ci) {
		this.country_ci = country_ci;
	}

	public String getPhone_ci() {
		return phone_ci;
	}

	public void setPhone_ci(String phone_ci) {
		this.phone_ci = phone_ci;
	}

	public String getFax_ci() {
		return fax_ci;
	}

	public void setFax_ci(String fax_ci) {
		this.fax_ci = fax_ci;
	}

	public String getCustomer_ci() {
		return customer_ci;
	}

	/**
	 * Stores the value unchanged; nothing in this class ties it to the email or phone fields.
	 */
	public void setCustomer_ci(String customer_ci) {
		this.customer_ci = customer_ci;
	}

	public String getEmail_ci() {
		return email_ci;
	}

	public void setEmail_ci(String email_ci) {
		this.email_ci = email_ci;
	}

}
