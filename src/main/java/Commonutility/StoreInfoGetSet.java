/*
 * Plain holder for one saved order. Each of its eight String fields has a getter and a setter that
 * only read or write that field, so nothing is parsed or checked here. Adapter_order labels its
 * rows with the invoice and item name of the entries in OrderInfo.liststoredb.
 */
package Commonutility;

/**
 * One saved order. Every field starts null and is stored exactly as passed; itemtaxable holds
 * "true" or "false".
 */
public class StoreInfoGetSet {

	/**
	 * Quantity and price are kept as text, so any reader must parse them and cope with null or
	 * malformed values.
	 */
	String invoice, decription, itemid, itemname, itemdecription, itemqty,
			itemprice, itemtaxable;

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public String getDecription() {
		return decription;
	}

	public void setDecription(String decription) {
		this.decription = decription;
	}

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getItemname() {
		return itemname;
	}

	public void setItemname(String itemname) {
		this.itemname = itemname;
	}

	public String getItemdecription() {
		return itemdecription;
	}

	public void setItemdecription(String itemdecription) {
		this.itemdecription = itemdecription;
	}

	public String getItemqty() {
		return itemqty;
	}

	public void setItemqty(String itemqty) {
		this.itemqty = itemqty;
	}

	public String getItemprice() {
		return itemprice;
	}

	public void setItemprice(String itemprice) {
		this.itemprice = itemprice;
	}

	public String getItemtaxable() {
		return itemtaxable;
	}

	public void setItemtaxable(String itemtaxable) {
		this.itemtaxable = itemtaxable;
	}
}
