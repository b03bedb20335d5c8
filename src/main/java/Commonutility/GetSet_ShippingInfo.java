/*
 * Mutable holder for thirteen shipping and order strings, each with a plain getter and setter.
 * Tax, tax-exempt, freight, duty and PO values are kept as raw strings with no parsing or number
 * checks, so any format checks fall to callers. Fields are package-private and start as null.
 */
package Commonutility;

public class GetSet_ShippingInfo {
	/**
	 * These fields carry the _si suffix where the customer holder uses _ci, so the two classes
	 * share no accessor names and values must be copied one field at a time.
	 */
	String firstname_si, lastname_si, company_si, address_si, city_si,
			state_si, zip_si, country_si, tax_si, taxexempt_si, freight_si,
			duty_si, po_si;

	public String getFirstname_si() {
		return firstname_si;
	}

	public void setFirstname_si(String firstname_si) {
		this.firstname_si = firstname_si;
	}

	public String getLastname_si() {
		return lastname_si;
	}

	public void setLastname_si(String lastname_si) {
		this.lastname_si = lastname_si;
	}

	public String getCompany_si() {
		return company_si;
	}

	public void setCompany_si(String company_si) {
		this.company_si = company_si;
	}

	public String getAddress_si() {
		return address_si;
	}

	public void setAddress_si(String address_si) {
		this.address_si = address_si;
	}

	public String getCity_si() {
		return city_si;
	}

	public void setCity_si(String city_si) {
		this.city_si = city_si;
	}

	public String getState_si() {
		return state_si;
	}

	public void setState_si(String state_si) {
		this.state_si = state_si;
	}

	public String getZip_si() {
		return zip_si;
	}

	public void setZip_si(String zip_si) {
		this.zip_si = zip_si;
	}

	public String getCountry_si() {
		return country_si;
	}

	public void setCountry_si(String country_si) {
		this.country_si = country_si;
	}

	public String getTax_si() {
		return tax_si;
	}

	/**
	 * Stores whatever text is passed, including null or an empty string; no numeric meaning is
	 * enforced here.
	 */
	public void setTax_si(String tax_si) {
		this.tax_si = tax_si;
	}

	public String getTaxexempt_si() {
		return taxexempt_si;
	}

	public void setTaxexempt_si(String taxexempt_si) {
		this.taxexempt_si = taxexempt_si;
	}

	public String getFreight_si() {
		return freight_si;
	}

	public void setFreight_si(String freight_si) {
		this.freight_si = freight_si;
	}

	public String getDuty_si() {
		return duty_si;
	}

	public void setDuty_si(String duty_si) {
		this.duty_si = duty_si;
	}

	public String getPo_si() {
		return po_si;
	}

	/**
	 * Like the other setters, this overwrites the previous value with no record of it.
	 */
	public void setPo_si(String po_si) {
		this.po_si = po_si;
	}

}
