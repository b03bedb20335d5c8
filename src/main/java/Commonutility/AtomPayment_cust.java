/*
 * Row item type for Adapter_cust; it adds nothing to AtomPayment but its type.
 */
package Commonutility;

public class AtomPayment_cust extends AtomPayment {

	public AtomPayment_cust(String name, double value) {
		super(name, value);
	}
}
