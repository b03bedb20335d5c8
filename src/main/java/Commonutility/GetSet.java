package Commonutility;

/**
 * The email is static and shared by the email and customer screens; it starts as "" because
 * callers compare against "". Each instance keeps one transaction: amount, card number, ZIP and
 * the gateway's reply, stored exactly as passed.
 */
public class GetSet {

	static String email = "";

	/**
	 * These per-instance fields start null, unlike email.
	 */
	String amount, cardNumber, zip, reply;

	public static String getEmail() {
		return email;
	}

	/**
	 * Static, so one email serves the whole process and every screen sees it until it is set
	 * again; null is stored too.
	 */
	public static void setEmail(String email) {
		GetSet.email = email;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}
}
