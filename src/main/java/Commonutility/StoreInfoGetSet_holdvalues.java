/*
 * Holds form and payment values in class-wide static String fields, each reached through a static
 * getter and setter that read or write that field directly. Every field is public static, so
 * callers can use an accessor or the field itself, and both touch the same single value shared by
 * all code in the class loader. A value stays until some later setter call or direct assignment
 * replaces it; no method here resets anything. Most fields start as null, but enteramountaddtip_at
 * and startdate_ps have non-null initial values. No accessor trims, validates or converts input,
 * so a getter returns exactly what was last stored.
 */
package Commonutility;

/**
 * The class has no instance fields and no declared constructor, so an instance adds nothing; all
 * storage is static. A value set on one code path is what every other reader sees until it is
 * overwritten. No access is synchronized, so if two threads set the same field, whichever write
 * lands last is the one kept.
 */
public class StoreInfoGetSet_holdvalues {

			//READY ACCRES
	
			public static String fullnamerc_RA,companyrc_RA,addressrc_RA,cityrc_RA,staterc_RA,ziprc_RA,phonerc_RA,faxrc_RA,emailrc_RA,commentsrc_RA,
				needrc_RA,referralrc_RA;

			/**
			 * The _RAu fields mirror the _RA fields declared above, one for one, each with its own
			 * getter and setter. Writing fullnamerc_RA leaves fullnamerc_RAu untouched, so the two
			 * sets must be filled separately.
			 */
			public static String fullnamerc_RAu,companyrc_RAu,addressrc_RAu,cityrc_RAu,staterc_RAu,ziprc_RAu,phonerc_RAu,faxrc_RAu,
			emailrc_RAu,commentsrc_RAu,needrc_RAu,referralrc_RAu;

			/**
			 * These three fields have no initializer, like most fields here, so their getters
			 * return null until the matching setter runs. Callers must set them before calling
			 * methods on the result.
			 */
			public static String creditcardnumber,cvvcvc,zipcode;
		
			/**
			 * Only enteramountaddtip_at has a default on this line, so getEnteramountaddtip_at
			 * returns "0.00" before any set. getEnterpercentaddtip_at and getSubmitamount return
			 * null in that case. expiry, expiry2 and expiryslash are stored independently, and
			 * none is derived from another here.
			 */
			public static String expiry,expiry2,expiryslash,enteramountaddtip_at="0.00",enterpercentaddtip_at,submitamount;
			
			/**
			 * These are seven separate fields. Each setter writes only its own field, and nothing
			 * in this class checks that any of them is non-null or non-empty.
			 */
			public static String paymentinfo_etrequired_pi,paymentinfo_etmm_pi,paymentinfo_etyyyy_pi,paymentinfo_etrequiredsecond_pi,
					paymentinfo_etrequiredthird_pi,paymentinfo_etrequiredfourth_pi,paymentinfo_etoptional_pi;
			
			/**
			 * startdate_ps starts as an empty string rather than null. Before any set,
			 * getStartdate_ps().isEmpty() returns true, while getInterval_ps().isEmpty() throws
			 * NullPointerException because interval_ps is still null.
			 */
			public static String startdate_ps="",interval_ps,pmts_ps,pmtstwo_ps,trialpmts_ps,trialpmtstwo_ps;
			
			
			/**
			 * The _si and _ci fields share base names such as firstname, city and zip, but they
			 * are distinct storage, so setting one group never fills the other. Only the _si group
			 * carries tax, taxexempt, freight, duty and po.
			 */
			public static String firstname_si,lastname_si,company_si,address_si,
			city_si,state_si,zip_si,country_si,tax_si,taxexempt_si,freight_si,duty_si,po_si;
			
			/**
			 * The _ci group has phone and fax, which the _si group lacks. Its accessors otherwise
			 * match the _si accessors name for name.
			 */
			public static String firstname_ci,lastname_ci,company_ci,address_ci,city_ci,state_ci,zip_ci,country_ci,
			phone_ci,fax_ci;
			
			/**
			 * customer_ci and invoice are declared apart from the groups above, but their getters
			 * and setters work the same way: a direct read or write of the static field.
			 */
			public static String customer_ci,invoice;
			
			/**
			 * Each item field holds one string, so only one item's values are kept at a time. A
			 * second setItemid call replaces the first value rather than adding to it. Quantity,
			 * price and taxable stay as text and are never parsed here.
			 */
			public static String decription,itemid,itemname,itemdecription,itemqty,itemprice,itemtaxable;
			
			
		
				/**
				 * The setter paired with this getter is declared further down, after the _RAu
				 * accessors, unlike the other pairs, which sit together.
				 */
				public static String getFullnamerc_RA() {
					return fullnamerc_RA;
				}
				

				public static String getFullnamerc_RAu() {
					return fullnamerc_RAu;
				}

				/**
				 * The assignment is qualified with the class name because the parameter shadows
				 * the static field. A bare fullnamerc_RAu = fullnamerc_RAu would assign the
				 * parameter to itself and leave the field unchanged. Every setter below relies on
				 * the same qualification.
				 */
				public static void setFullnamerc_RAu(String fullnamerc_RAu) {
					StoreInfoGetSet_holdvalues.fullnamerc_RAu = fullnamerc_RAu;
				}

				public static String getCompanyrc_RAu() {
					return companyrc_RAu;
				}

				public static void setCompanyrc_RAu(String companyrc_RAu) {
					StoreInfoGetSet_holdvalues.companyrc_RAu = companyrc_RAu;
				}

				public static String getAddressrc_RAu() {
					return addressrc_RAu;
				}

				public static void setAddressrc_RAu(String addressrc_RAu) {
					StoreInfoGetSet_holdvalues.addressrc_RAu = addressrc_RAu;
				}

				public static String getCityrc_RAu() {
					return cityrc_RAu;
				}

				public static void setCityrc_RAu(String cityrc_RAu) {
					StoreInfoGetSet_holdvalues.cityrc_RAu = cityrc_RAu;
				}

				public static String getStaterc_RAu() {
					return staterc_RAu;
				}

				public static void setStaterc_RAu(String staterc_RAu) {
					StoreInfoGetSet_holdvalues.staterc_RAu = staterc_RAu;
				}

				public static String getZiprc_RAu() {
					return ziprc_RAu;
				}

				public static void setZiprc_RAu(String ziprc_RAu) {
					StoreInfoGetSet_holdvalues.ziprc_RAu = ziprc_RAu;
				}

				public static String getPhonerc_RAu() {
					return phonerc_RAu;
				}

				public static void setPhonerc_RAu(String phonerc_RAu) {
					StoreInfoGetSet_holdvalues.phonerc_RAu = phonerc_RAu;
				}

				public static String getFaxrc_RAu() {
					return faxrc_RAu;
				}

				public static void setFaxrc_RAu(String faxrc_RAu) {
					StoreInfoGetSet_holdvalues.faxrc_RAu = faxrc_RAu;
				}

				public static String getEmailrc_RAu() {
					return emailrc_RAu;
				}

				public static void setEmailrc_RAu(String emailrc_RAu) {
					StoreInfoGetSet_holdvalues.emailrc_RAu = emailrc_RAu;
				}

				public static String getCommentsrc_RAu() {
					return commentsrc_RAu;
				}

				public static void setCommentsrc_RAu(String commentsrc_RAu) {
					StoreInfoGetSet_holdvalues.commentsrc_RAu = commentsrc_RAu;
				}

				public static String getNeedrc_RAu() {
					return needrc_RAu;
				}

				public static void setNeedrc_RAu(String needrc_RAu) {
					StoreInfoGetSet_holdvalues.needrc_RAu = needrc_RAu;
				}

				public static String getReferralrc_RAu() {
					return referralrc_RAu;
				}

				public static void setReferralrc_RAu(String referralrc_RAu) {
					StoreInfoGetSet_holdvalues.referralrc_RAu = referralrc_RAu;
				}

				/**
				 * This is the setter for the getFullnamerc_RA declared near the top of the class.
				 * The remaining _RA accessors follow as adjacent getter and setter pairs.
				 */
				public static void setFullnamerc_RA(String fullnamerc_RA) {
					StoreInfoGetSet_holdvalues.fullnamerc_RA = fullnamerc_RA;
				}

				public static String getCompanyrc_RA() {
					return companyrc_RA;
				}

				public static void setCompanyrc_RA(String companyrc_RA) {
					StoreInfoGetSet_holdvalues.companyrc_RA = companyrc_RA;
				}

				public static String getAddressrc_RA() {
					return addressrc_RA;
				}

				public static void setAddressrc_RA(String addressrc_RA) {
					StoreInfoGetSet_holdvalues.addressrc_RA = addressrc_RA;
				}

				public static String getCityrc_RA() {
					return cityrc_RA;
				}

				public static void setCityrc_RA(String cityrc_RA) {
					StoreInfoGetSet_holdvalues.cityrc_RA = cityrc_RA;
				}

				public static String getStaterc_RA() {
					return staterc_RA;
				}

				public static void setStaterc_RA(String staterc_RA) {
					StoreInfoGetSet_holdvalues.staterc_RA = staterc_RA;
				}

				public static String getZiprc_RA() {
					return ziprc_RA;
				}

				public static void setZiprc_RA(String ziprc_RA) {
					StoreInfoGetSet_holdvalues.ziprc_RA = ziprc_RA;
				}

				public static String getPhonerc_RA() {
					return phonerc_RA;
				}

				public static void setPhonerc_RA(String phonerc_RA) {
					StoreInfoGetSet_holdvalues.phonerc_RA = phonerc_RA;
				}

				public static String getFaxrc_RA() {
					return faxrc_RA;
				}

				public static void setFaxrc_RA(String faxrc_RA) {
					StoreInfoGetSet_holdvalues.faxrc_RA = faxrc_RA;
				}

				public static String getEmailrc_RA() {
					return emailrc_RA;
				}

				public static void setEmailrc_RA(String emailrc_RA) {
					StoreInfoGetSet_holdvalues.emailrc_RA = emailrc_RA;
				}

				public static String getCommentsrc_RA() {
					return commentsrc_RA;
				}

				public static void setCommentsrc_RA(String commentsrc_RA) {
					StoreInfoGetSet_holdvalues.commentsrc_RA = commentsrc_RA;
				}

				public static String getNeedrc_RA() {
					return needrc_RA;
				}

				public static void setNeedrc_RA(String needrc_RA) {
					StoreInfoGetSet_holdvalues.needrc_RA = needrc_RA;
				}

				public static String getReferralrc_RA() {
					return referralrc_RA;
				}

				public static void setReferralrc_RA(String referralrc_RA) {
					StoreInfoGetSet_holdvalues.referralrc_RA = referralrc_RA;
				}

				/**
				 * Returns exactly what was last passed to setCreditcardnumber, with no formatting,
				 * masking or length check, or null before the first set.
				 */
				public static String getCreditcardnumber() {
					return creditcardnumber;
				}

				public static void setCreditcardnumber(String creditcardnumber) {
					StoreInfoGetSet_holdvalues.creditcardnumber = creditcardnumber;
				}

				/**
				 * submitamount has no initial value, unlike enteramountaddtip_at, so this returns
				 * null until setSubmitamount or a direct assignment stores something.
				 */
				public static String getSubmitamount() {
					return submitamount;
				}


				public static void setSubmitamount(String submitamount) {
					StoreInfoGetSet_holdvalues.submitamount = submitamount;
				}


				public static String getCvvcvc() {
					return cvvcvc;
				}

				public static void setCvvcvc(String cvvcvc) {
					StoreInfoGetSet_holdvalues.cvvcvc = cvvcvc;
				}

				public static String getZipcode() {
					return zipcode;
				}

				public static void setZipcode(String zipcode) {
					StoreInfoGetSet_holdvalues.zipcode = zipcode;
				}

				/**
				 * Each expiry accessor touches only its own field. Setting expiry does not update
				 * expiry2 or expiryslash, so callers that need all three to agree must set each
				 * one.
				 */
				public static String getExpiry() {
					return expiry;
				}

				public static void setExpiry(String expiry) {
					StoreInfoGetSet_holdvalues.expiry = expiry;
				}

				public static String getExpiry2() {
					return expiry2;
				}

				public static void setExpiry2(String expiry2) {
					StoreInfoGetSet_holdvalues.expiry2 = expiry2;
				}

				public static String getExpiryslash() {
					return expiryslash;
				}

				public static void setExpiryslash(String expiryslash) {
					StoreInfoGetSet_holdvalues.expiryslash = expiryslash;
				}

				/**
				 * Returns the initial "0.00" until setEnteramountaddtip_at is called. Passing null
				 * to the setter replaces that default with null, and nothing in this class
				 * restores it.
				 */
				public static String getEnteramountaddtip_at() {
					return enteramountaddtip_at;
				}

				public static void setEnteramountaddtip_at(String enteramountaddtip_at) {
					StoreInfoGetSet_holdvalues.enteramountaddtip_at = enteramountaddtip_at;
				}

				public static String getEnterpercentaddtip_at() {
					return enterpercentaddtip_at;
				}

				public static void setEnterpercentaddtip_at(String enterpercentaddtip_at) {
					StoreInfoGetSet_holdvalues.enterpercentaddtip_at = enterpercentaddtip_at;
				}
				
				
				public static String getPaymentinfo_etrequired_pi() {
					return paymentinfo_etrequired_pi;
				}

				/**
				 * The parameter is on its own line only for layout. The method stores the argument
				 * as given, so an empty string and null are kept as two different values.
				 */
				public static void setPaymentinfo_etrequired_pi(
						String paymentinfo_etrequired_pi) {
					StoreInfoGetSet_holdvalues.paymentinfo_etrequired_pi = paymentinfo_etrequired_pi;
				}

				public static String getPaymentinfo_etmm_pi() {
					return paymentinfo_etmm_pi;
				}

				public static void setPaymentinfo_etmm_pi(String paymentinfo_etmm_pi) {
					StoreInfoGetSet_holdvalues.paymentinfo_etmm_pi = paymentinfo_etmm_pi;
				}

				public static String getPaymentinfo_etyyyy_pi() {
					return paymentinfo_etyyyy_pi;
				}

				public static void setPaymentinfo_etyyyy_pi(String paymentinfo_etyyyy_pi) {
					StoreInfoGetSet_holdvalues.paymentinfo_etyyyy_pi = paymentinfo_etyyyy_pi;
				}

				public static String getPaymentinfo_etrequiredsecond_pi() {
					return paymentinfo_etrequiredsecond_pi;
				}

				public static void setPaymentinfo_etrequiredsecond_pi(
						String paymentinfo_etrequiredsecond_pi) {
					StoreInfoGetSet_holdvalues.paymentinfo_etrequiredsecond_pi = paymentinfo_etrequiredsecond_pi;
				}

				public static String getPaymentinfo_etrequiredthird_pi() {
					return paymentinfo_etrequiredthird_pi;
				}

				public static void setPaymentinfo_etrequiredthird_pi(
						String paymentinfo_etrequiredthird_pi) {
					StoreInfoGetSet_holdvalues.paymentinfo_etrequiredthird_pi = paymentinfo_etrequiredthird_pi;
				}

				public static String getPaymentinfo_etrequiredfourth_pi() {
					return paymentinfo_etrequiredfourth_pi;
				}

				public static void setPaymentinfo_etrequiredfourth_pi(
						String paymentinfo_etrequiredfourth_pi) {
					StoreInfoGetSet_holdvalues.paymentinfo_etrequiredfourth_pi = paymentinfo_etrequiredfourth_pi;
				}

				public static String getPaymentinfo_etoptional_pi() {
					return paymentinfo_etoptional_pi;
				}

				public static void setPaymentinfo_etoptional_pi(
						String paymentinfo_etoptional_pi) {
					StoreInfoGetSet_holdvalues.paymentinfo_etoptional_pi = paymentinfo_etoptional_pi;
				}
				
				
				
				/**
				 * Returns "" before any set. After setStartdate_ps(null) it returns null, like the
				 * other _ps getters, so the empty-string default cannot be relied on once a caller
				 * has written to it.
				 */
				public static String getStartdate_ps() {
					return startdate_ps;
				}

				public static void setStartdate_ps(String startdate_ps) {
					StoreInfoGetSet_holdvalues.startdate_ps = startdate_ps;
				}

				public static String getInterval_ps() {
					return interval_ps;
				}

				public static void setInterval_ps(String interval_ps) {
					StoreInfoGetSet_holdvalues.interval_ps = interval_ps;
				}

				public static String getPmts_ps() {
					return pmts_ps;
				}

				public static void setPmts_ps(String pmts_ps) {
					StoreInfoGetSet_holdvalues.pmts_ps = pmts_ps;
				}

				public static String getPmtstwo_ps() {
					return pmtstwo_ps;
				}

				public static void setPmtstwo_ps(String pmtstwo_ps) {
					StoreInfoGetSet_holdvalues.pmtstwo_ps = pmtstwo_ps;
				}

				public static String getTrialpmts_ps() {
					return trialpmts_ps;
				}

				public static void setTrialpmts_ps(String trialpmts_ps) {
					StoreInfoGetSet_holdvalues.trialpmts_ps = trialpmts_ps;
				}

				public static String getTrialpmtstwo_ps() {
					return trialpmtstwo_ps;
				}

				public static void setTrialpmtstwo_ps(String trialpmtstwo_ps) {
					StoreInfoGetSet_holdvalues.trialpmtstwo_ps = trialpmtstwo_ps;
				}

				/**
				 * The _si accessors from here on are plain get and set pairs. Each reads or writes
				 * only the field matching its name.
				 */
				public static String getFirstname_si() {
					return firstname_si;
				}

				public static void setFirstname_si(String firstname_si) {
					StoreInfoGetSet_holdvalues.firstname_si = firstname_si;
				}

				public static String getLastname_si() {
					return lastname_si;
				}

				public static void setLastname_si(String lastname_si) {
					StoreInfoGetSet_holdvalues.lastname_si = lastname_si;
				}

				public static String getCompany_si() {
					return company_si;
				}

				public static void setCompany_si(String company_si) {
					StoreInfoGetSet_holdvalues.company_si = company_si;
				}

				public static String getAddress_si() {
					return address_si;
				}

				public static void setAddress_si(String address_si) {
					StoreInfoGetSet_holdvalues.address_si = address_si;
				}

				public static String getCity_si() {
					return city_si;
				}

				public static void setCity_si(String city_si) {
					StoreInfoGetSet_holdvalues.city_si = city_si;
				}

				public static String getState_si() {
					return state_si;
				}

				public static void setState_si(String state_si) {
					StoreInfoGetSet_holdvalues.state_si = state_si;
				}

				public static String getZip_si() {
					return zip_si;
				}

				public static void setZip_si(String zip_si) {
					StoreInfoGetSet_holdvalues.zip_si = zip_si;
				}

				public static String getCountry_si() {
					return country_si;
				}

				public static void setCountry_si(String country_si) {
					StoreInfoGetSet_holdvalues.country_si = country_si;
				}

				public static String getTax_si() {
					return tax_si;
				}

				public static void setTax_si(String tax_si) {
					StoreInfoGetSet_holdvalues.tax_si = tax_si;
				}

				public static String getTaxexempt_si() {
					return taxexempt_si;
				}

				public static void setTaxexempt_si(String taxexempt_si) {
					StoreInfoGetSet_holdvalues.taxexempt_si = taxexempt_si;
				}

				public static String getFreight_si() {
					return freight_si;
				}

				public static void setFreight_si(String freight_si) {
					StoreInfoGetSet_holdvalues.freight_si = freight_si;
				}

				public static String getDuty_si() {
					return duty_si;
				}

				public static void setDuty_si(String duty_si) {
					StoreInfoGetSet_holdvalues.duty_si = duty_si;
				}

				public static String getPo_si() {
					return po_si;
				}

				public static void setPo_si(String po_si) {
					StoreInfoGetSet_holdvalues.po_si = po_si;
				}

				/**
				 * The _ci accessors start here. Because the field names differ only in suffix,
				 * calling getFirstname_ci after setFirstname_si still returns null, or any earlier
				 * _ci value.
				 */
				public static String getFirstname_ci() {
					return firstname_ci;
				}

				public static void setFirstname_ci(String firstname_ci) {
					StoreInfoGetSet_holdvalues.firstname_ci = firstname_ci;
				}

				public static String getLastname_ci() {
					return lastname_ci;
				}

				public static void setLastname_ci(String lastname_ci) {
					StoreInfoGetSet_holdvalues.lastname_ci = lastname_ci;
				}

				public static String getCompany_ci() {
					return company_ci;
				}

				public static void setCompany_ci(String company_ci) {
					StoreInfoGetSet_holdvalues.company_ci = company_ci;
				}

				public static String getAddress_ci() {
					return address_ci;
				}

				public static void setAddress_ci(String address_ci) {
					StoreInfoGetSet_holdvalues.address_ci = address_ci;
				}

				public static String getCity_ci() {
					return city_ci;
				}

				public static void setCity_ci(String city_ci) {
					StoreInfoGetSet_holdvalues.city_ci = city_ci;
				}

				public static String getState_ci() {
					return state_ci;
				}

				public static void setState_ci(String state_ci) {
					StoreInfoGetSet_holdvalues.state_ci = state_ci;
				}

				public static String getZip_ci() {
					return zip_ci;
				}

				public static void setZip_ci(String zip_ci) {
					StoreInfoGetSet_holdvalues.zip_ci = zip_ci;
				}

				public static String getCountry_ci() {
					return country_ci;
				}

				public static void setCountry_ci(String country_ci) {
					StoreInfoGetSet_holdvalues.country_ci = country_ci;
				}

				public static String getPhone_ci() {
					return phone_ci;
				}

				public static void setPhone_ci(String phone_ci) {
					StoreInfoGetSet_holdvalues.phone_ci = phone_ci;
				}

				public static String getFax_ci() {
					return fax_ci;
				}

				public static void setFax_ci(String fax_ci) {
					StoreInfoGetSet_holdvalues.fax_ci = fax_ci;
				}

				public static String getCustomer_ci() {
					return customer_ci;
				}

				public static void setCustomer_ci(String customer_ci) {
					StoreInfoGetSet_holdvalues.customer_ci = customer_ci;
				}

				public static String getInvoice() {
					return invoice;
				}

				public static void setInvoice(String invoice) {
					StoreInfoGetSet_holdvalues.invoice = invoice;
				}

				/**
				 * decription and itemdecription are separate fields. Setting one leaves the other
				 * as it was.
				 */
				public static String getDecription() {
					return decription;
				}

				public static void setDecription(String decription) {
					StoreInfoGetSet_holdvalues.decription = decription;
				}

				public static String getItemid() {
					return itemid;
				}

				public static void setItemid(String itemid) {
					StoreInfoGetSet_holdvalues.itemid = itemid;
				}

				public static String getItemname() {
					return itemname;
				}

				public static void setItemname(String itemname) {
					StoreInfoGetSet_holdvalues.itemname = itemname;
				}

				public static String getItemdecription() {
					return itemdecription;
				}

				public static void setItemdecription(String itemdecription) {
					StoreInfoGetSet_holdvalues.itemdecription = itemdecription;
				}

				public static String getItemqty() {
					return itemqty;
				}

				/**
				 * itemqty is kept as a String, so any arithmetic needs the caller to parse it. For
				 * example, Integer.parseInt on the null default or on "" throws rather than
				 * yielding zero.
				 */
				public static void setItemqty(String itemqty) {
					StoreInfoGetSet_holdvalues.itemqty = itemqty;
				}

				public static String getItemprice() {
					return itemprice;
				}

				public static void setItemprice(String itemprice) {
					StoreInfoGetSet_holdvalues.itemprice = itemprice;
				}

				public static String getItemtaxable() {
					return itemtaxable;
				}

				/**
				 * Like every setter here, this accepts any string, including null or empty, and
				 * stores it unchanged for the next getItemtaxable call or direct field read.
				 */
				public static void setItemtaxable(String itemtaxable) {
					StoreInfoGetSet_holdvalues.itemtaxable = itemtaxable;
				}
				
				

		}
