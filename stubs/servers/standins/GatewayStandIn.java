/*
 * Answers both endpoints from the request alone, with no merchant account or card network behind
 * it. Unlike the real gateway, it accepts any login and key that are not empty. The authorization
 * code is six random characters, not one from a card issuer. A sale or authorization is declined
 * only for the card number 4222222222222.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * A plain stand-in for the card gateway (no real gateway is reached). "/gateway/transact.dll"
 * answers in the gateway's delimited format (68 comma-separated fields) and "/xml/v1/request.api"
 * answers recurring-billing subscription requests in the gateway's XML; every answer is computed
 * from the request. Issued transactions and subscriptions are kept in memory for the life of the
 * process.
 */
public class GatewayStandIn {

	/** The raw body of the last request received. */
	public static volatile String lastBody;

	static final AtomicLong TX_IDS = new AtomicLong(2000000000L), SUB_IDS = new AtomicLong(5000000L);
	static final Map<Long, Tx> TXS = new ConcurrentHashMap<>();
	static final Map<Long, String> SUBS = new ConcurrentHashMap<>();
	static final String ARB = "AnetApi/xml/v1/schema/AnetApiSchema.xsd";
	static final String APPROVED = "This transaction has been approved.",
			NOT_FOUND = "The transaction cannot be found.",
			VOIDED = "This transaction has already been voided.",
			BAD_CARD = "The credit card number is invalid.",
			BAD_AMOUNT = "A valid amount is required.";
	static final String[] FIELDS = { "x_cust_id", "x_first_name", "x_last_name", "x_company",
			"x_address", "x_city", "x_state", "x_zip", "x_country", "x_phone", "x_fax", "x_email",
			"x_ship_to_first_name", "x_ship_to_last_name", "x_ship_to_company", "x_ship_to_address",
			"x_ship_to_city", "x_ship_to_state", "x_ship_to_zip", "x_ship_to_country", "x_tax",
			"x_duty", "x_freight", "x_tax_exempt", "x_po_num" };

	/** An approved sale or authorization this stand-in issued. */
	static class Tx {
		final String id, type, card, auth;
		final BigDecimal amount;
		boolean captured, voided;
		BigDecimal credited = BigDecimal.ZERO;

		Tx(String id, String type, String card, String auth, BigDecimal amount) {
			this.id = id;
			this.type = type;
			this.card = card;
			this.auth = auth;
			this.amount = amount;
			captured = type.equals("AUTH_CAPTURE");
		}
	}

	/** A refused request: its reason (or message) code and text. */
	static class Fail extends Exception {
		final String code;

		Fail(String code, String text) {
			super(text, null, false, false);
			this.code = code;
		}
	}

	public static void addTo(HttpServer server) {
		server.createContext("/gateway/transact.dll", GatewayStandIn::transact);
		server.createContext("/xml/v1/request.api", GatewayStandIn::subscribe);
	}


	static void transact(HttpExchange ex) throws IOException {
		String body = read(ex);
		Map<String, String> p = new HashMap<>();
		form(ex.getRequestURI().getRawQuery(), p);
		form(body, p);
		send(ex, "text/plain", String.join(",", answer(p)));
	}

	static String[] answer(Map<String, String> p) {
		String type = get(p, "x_type").toUpperCase(Locale.ROOT);
		if (type.isEmpty()) {
			type = "AUTH_CAPTURE";
		}
		String login = get(p, "x_login"), card = get(p, "x_card_num").replaceAll("[ -]", "");
		BigDecimal amount = amount(get(p, "x_amount"));
		String code = "3", reason, text, id = "0", auth = "";
		try {
			// This only checks that both values are present. The real gateway also answers with
			// reason 13 when the credentials do not match an active merchant account.
			if (login.isEmpty() || get(p, "x_tran_key").isEmpty()) {
				throw new Fail("13", "The merchant login ID or password is invalid or the account is inactive.");
			}
			if (type.equals("AUTH_CAPTURE") || type.equals("AUTH_ONLY")) {
				if (!card.matches("\\d{13,16}") || !luhn(card)) {
					throw new Fail("6", BAD_CARD);
				}
				YearMonth exp = expiry(get(p, "x_exp_date"));
				if (exp == null) {
					throw new Fail("7", "Credit card expiration date is invalid.");
				}
				if (exp.isBefore(YearMonth.now())) {
					throw new Fail("8", "The credit card has expired.");
				}
				if (amount == null) {
					throw new Fail("5", BAD_AMOUNT);
				}
				id = String.valueOf(TX_IDS.incrementAndGet());
				if (card.equals("4222222222222")) {
					code = reason = "2";
					text = "This transaction has been declined.";
				} else {
					auth = authCode();
					TXS.put(Long.valueOf(id), new Tx(id, type, card, auth, amount));
					code = reason = "1";
					text = APPROVED;
				}
			} else if (type.equals("VOID") || type.equals("PRIOR_AUTH_CAPTURE") || type.equals("CREDIT")) {
				Tx t;
				try {
					t = TXS.get(Long.valueOf(get(p, "x_trans_id")));
				} catch (NumberFormatException e) {
					throw new Fail("33", "A valid referenced transaction ID is required.");
				}
				if (t == null) {
					throw new Fail("16", NOT_FOUND);
				}
				String given = card;
				synchronized (t) {
					card = t.card;
					if (!type.equals("CREDIT")) {
						amount = t.amount;
					}
					if (type.equals("PRIOR_AUTH_CAPTURE") && !t.type.equals("AUTH_ONLY")) {
						throw new Fail("16", NOT_FOUND);
					}
					if (t.voided) {
						throw new Fail("310", VOIDED);
					}
					if (type.equals("VOID")) {
						t.voided = true;
						id = t.id;
						auth = t.auth;
					} else if (type.equals("PRIOR_AUTH_CAPTURE")) {
						if (t.captured) {
							throw new Fail("311", "This transaction has already been captured.");
						}
						t.captured = true;
						id = t.id;
						auth = t.auth;
					} else {
						if (!t.captured) {
							throw new Fail("54", "The referenced transaction does not meet the criteria for issuing a credit.");
						}
						if (!(given.length() == 4 && t.card.endsWith(given)) && !given.equals(t.card)) {
							throw new Fail("6", BAD_CARD);
						}
						if (amount == null) {
							throw new Fail("5", BAD_AMOUNT);
						}
						if (t.credited.add(amount).compareTo(t.amount) > 0) {
							throw new Fail("55", "The sum of credits against the referenced transaction would exceed original debit amount.");
						}
						t.credited = t.credited.add(amount);
						id = String.valueOf(TX_IDS.incrementAndGet());
						auth = authCode();
					}
					code = reason = "1";
					text = APPROVED;
				}
			} else {
				throw new Fail("37", "The transaction type is invalid.");
			}
		} catch (Fail e) {
			reason = e.code;
			text = e.getMessage();
		}
		String amt = amount == null ? "" : amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
		String[] f = new String[68];
		Arrays.fill(f, "");
		f[0] = code;
		f[1] = "1";
		f[2] = reason;
		f[3] = text;
		f[4] = auth;
		f[5] = code.equals("3") ? "" : "P";
		f[6] = id;
		f[7] = get(p, "x_invoice_num");
		f[8] = get(p, "x_description");
		f[9] = amt;
		f[10] = "CC";
		f[11] = type.toLowerCase(Locale.ROOT);
		for (int i = 0; i < FIELDS.length; i++) {
			f[12 + i] = get(p, FIELDS[i]);
		}
		// The real gateway's MD5 hash also begins with the merchant's secret hash value. Here it
		// digests only the login, transaction id and amount, so a client that checks it against
		// its secret finds a mismatch.
		f[37] = md5(login + id + amt);
		// Reports a card code match ("M") whenever any code is sent, without checking it, whereas
		// the real gateway can report a mismatch.
		f[38] = get(p, "x_card_code").isEmpty() ? "" : "M";
		f[50] = card.length() < 4 ? "" : "XXXX" + card.substring(card.length() - 4);
		f[51] = cardType(card);
		for (int i = 0; i < f.length; i++) {
			f[i] = f[i].replaceAll("[,\r\n]", "");
		}
		return f;
	}

	static void subscribe(HttpExchange ex) throws IOException {
		String body = read(ex), ref = "", code = "I00001", text = "Successful.";
		Long sub = null;
		try {
			Element root;
			try {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				dbf.setNamespaceAware(true);
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				root = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(body))).getDocumentElement();
			} catch (Exception e) {
				root = null;
			}
			// Only subscription creation is handled. Any other request the real API carries out,
			// such as cancelling a subscription, is answered here as an invalid document with
			// E00003.
			if (root == null || !"ARBCreateSubscriptionRequest".equals(root.getLocalName())
					|| !ARB.equals(root.getNamespaceURI())) {
				throw new Fail("E00003", "The XML document is not valid.");
			}
			ref = text(root, "refId");
			if (text(root, "merchantAuthentication", "name").isEmpty()
					|| text(root, "merchantAuthentication", "transactionKey").isEmpty()) {
				throw new Fail("E00007", "User authentication failed due to invalid authentication values.");
			}
			if (amount(text(root, "subscription", "amount")) == null) {
				throw new Fail("E00013", "Amount is required and must be greater than zero.");
			}
			String start = text(root, "subscription", "paymentSchedule", "startDate");
			try {
				LocalDate.parse(start);
			} catch (RuntimeException e) {
				throw new Fail("E00013", "Start date is required.");
			}
			if (!positive(text(root, "subscription", "paymentSchedule", "interval", "length"))) {
				throw new Fail("E00013", "Interval length is required.");
			}
			if (!positive(text(root, "subscription", "paymentSchedule", "totalOccurrences"))) {
				throw new Fail("E00013", "Total occurrences is required.");
			}
			if (text(root, "subscription", "payment", "creditCard", "cardNumber").isEmpty()
					&& text(root, "subscription", "payment", "bankAccount", "accountNumber").isEmpty()) {
				throw new Fail("E00013", "A credit card or bank account is required.");
			}
			// Nothing is charged or scheduled: the request body is only stored under the new
			// subscription id.
			sub = SUB_IDS.incrementAndGet();
			SUBS.put(sub, body);
		} catch (Fail e) {
			code = e.code;
			text = e.getMessage();
		}
		send(ex, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><ARBCreateSubscriptionResponse"
				+ " xmlns=\"" + ARB + "\">"
				+ (ref.isEmpty() ? "" : "<refId>" + esc(ref) + "</refId>")
				+ "<messages><resultCode>" + (sub == null ? "Error" : "Ok") + "</resultCode><message><code>"
				+ code + "</code><text>" + text + "</text></message></messages>"
				+ (sub == null ? "" : "<subscriptionId>" + sub + "</subscriptionId>")
				+ "</ARBCreateSubscriptionResponse>");
	}

	/** The trimmed text of the element reached from e by the given names in the API's namespace, or "". */
	static String text(Element e, String... path) {
		for (String name : path) {
			Node c = e.getFirstChild();
			while (c != null && !(c instanceof Element && name.equals(c.getLocalName()) && ARB.equals(c.getNamespaceURI()))) {
				c = c.getNextSibling();
			}
			if (c == null) {
				return "";
			}
			e = (Element) c;
		}
		return e.getTextContent().trim();
	}

	static boolean positive(String s) {
		return s.matches("\\d{1,9}") && Integer.parseInt(s) > 0;
	}

	/** The amount (commas as thousands separators allowed), or null when missing, bad or not above zero. */
	static BigDecimal amount(String s) {
		try {
			BigDecimal a = new BigDecimal(s.replace(",", "").trim());
			return a.signum() > 0 ? a : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static final Pattern EXP = Pattern.compile("(\\d{2})/?(\\d{2}|\\d{4})|(\\d{4})-(\\d{2})");

	/** The expiry month from MM/yy, MMyy, MM/yyyy, MMyyyy or yyyy-MM, or null. */
	static YearMonth expiry(String s) {
		Matcher m = EXP.matcher(s);
		if (!m.matches()) {
			return null;
		}
		String month = m.group(1) != null ? m.group(1) : m.group(4),
				year = m.group(2) != null ? m.group(2) : m.group(3);
		try {
			return YearMonth.of(Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0), Integer.parseInt(month));
		} catch (RuntimeException e) {
			return null;
		}
	}

	static boolean luhn(String digits) {
		int sum = 0;
		for (int i = 0; i < digits.length(); i++) {
			int d = digits.charAt(digits.length() - 1 - i) - '0';
			sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
		}
		return sum % 10 == 0;
	}

	static String cardType(String c) {
		if (!c.matches("\\d+") || c.startsWith("4")) {
			return c.startsWith("4") ? "Visa" : "";
		}
		int p2 = c.length() < 2 ? 0 : Integer.parseInt(c.substring(0, 2)),
				p3 = c.length() < 3 ? 0 : Integer.parseInt(c.substring(0, 3)),
				p4 = c.length() < 4 ? 0 : Integer.parseInt(c.substring(0, 4));
		if (p2 >= 51 && p2 <= 55 || p4 >= 2221 && p4 <= 2720) {
			return "MasterCard";
		}
		if (p2 == 34 || p2 == 37) {
			return "American Express";
		}
		if (p4 == 6011 || p2 == 65) {
			return "Discover";
		}
		if (p2 == 35) {
			return "JCB";
		}
		return p2 == 36 || p2 == 38 || p3 >= 300 && p3 <= 305 ? "Diners Club" : "";
	}

	static String authCode() {
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			b.append(chars.charAt(ThreadLocalRandom.current().nextInt(chars.length())));
		}
		return b.toString();
	}

	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder b = new StringBuilder();
			for (byte x : d) {
				b.append(String.format("%02X", x));
			}
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String get(Map<String, String> p, String name) {
		return p.getOrDefault(name, "").trim();
	}

	static void form(String s, Map<String, String> p) {
		if (s == null) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (!pair.isEmpty()) {
				p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	static String read(HttpExchange ex) throws IOException {
		return lastBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	static void send(HttpExchange ex, String type, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(200, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}
}
