/*
 * Row item type for Adapter_shipping; it adds nothing to AtomPayment but its type.
 */
package Commonutility;

public class AtomPayment_shiping extends AtomPayment {

	public AtomPayment_shiping(String name, double value) {
		super(name, value);
	}
}
