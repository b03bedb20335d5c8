package Commonutility;

/**
 * One list row item. The lists build rows with ("", 0) and label them by position, so name and
 * value are only kept.
 */
public class AtomPayment {

	String name;
	double value;

	/**
	 * Stored as passed; the lists pass ("", 0) and label rows by position.
	 */
	public AtomPayment(String name, double value) {
		this.name = name;
		this.value = value;
	}
}
