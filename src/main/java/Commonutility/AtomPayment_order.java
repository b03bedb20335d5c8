/*
 * Row item type for Adapter_order; it adds nothing to AtomPayment but its type.
 */
package Commonutility;

public class AtomPayment_order extends AtomPayment {

	public AtomPayment_order(String name, double value) {
		super(name, value);
	}
}
