/*
 * Holds process-wide static state for the rest of the program: contact and message strings, the
 * latest location readings, timer and counter values, widget ids, login and locale strings, and
 * several flags. Each accessor reads or replaces one static field with no checks and no
 * synchronization, so the last writer wins on any thread. Most fields are public, so callers can
 * also assign them directly and skip the setters. Values last only as long as the class stays
 * loaded and are not saved anywhere by this code.
 */
package Commonutility;

public class AppGlobal {
	private static int clickCount = 0;
	private static int timeDiff = 0;
	private static int volcount = 0;
	public static int appstart = 0;
	public static String phoneNum = "";
	public static String emailad = "";
	public static String sendMessage = "";
	public static double longitude = 0.0;
	public static double latitude = 0.0;
	public static double altitude = 0.0;
	public static double direction = 0.0;
	public static double speed = 0.0;
	public static int sequence = 0;
	public static String url = "";
	public static long smsSentAt = 0;
	static boolean sendlocation = false;
	public static String userId = "";
	public static int sendInSec = 0;
	public static String password = "";
	public static String setButton = "";
	private static int hourVal = 0;
	private static int minVal = 0;
	private static int secVal = 0;
	public static boolean sent = false;
	private static int sentVal = 0;
	/**
	 * Null until setWidgetIds runs; the setter stores the caller's array reference, so later
	 * changes the caller makes to that array show up here.
	 */
	public static int[] widgetIds;
	public static int widgetStart = 0;
	public static String selectedLocale = "en";
	public static String AppLicence = "";
	public static boolean datavalue = false;
	public static boolean homePressed = false;

	/**
	 * Null until setEmailSelector is called, so readers must check for null before indexing.
	 */
	public static boolean[] emailSelector;
	/**
	 * Unlike the String fields above that start as "", Username and timer start as null, so
	 * getUsername and getTimer return null until set.
	 */
	static String Username;

	static String timer;
	/**
	 * A separate field from volcount, and getvolume and getvolcount return different values.
	 */
	static int volume;
	public static int firstSent = 0;

	/**
	 * Starts true, unlike the other flags here, which start false.
	 */
	public static boolean callTriggred = true;

	public static int widgetservicestart;
	public static int widgetEnabled;

	/**
	 * Kept apart from selectedLocale; both start as "en", but setting one does not change the
	 * other.
	 */
	public static String langVar = "en";
	
	public static String logincheck = "";

	public static String getLangVar() {
		return langVar;
	}

	public static void setLangVar(String langVar) {
		AppGlobal.langVar = langVar;
	}

	public static boolean[] getEmailSelector() {
		return emailSelector;
	}

	public static void setEmailSelector(boolean[] isEmailSelected) {
		AppGlobal.emailSelector = isEmailSelected;
	}

	public static String getUsername() {
		return Username;
	}

	public static void setUsername(String userName) {
		Username = userName;
	}

	public static String getTimer() {
		return timer;
	}

	public static void setTimer(String alarmTimer) {
		timer = alarmTimer;
	}

	/**
	 * The only instance field: each AppGlobal object has its own userid, apart from the shared
	 * static userId.
	 */
	String userid;

	/**
	 * Differs from the static getUserId only by letter case and reads the per-object userid, which
	 * stays null on a new instance.
	 */
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public static int getvolcount() {
		return volcount;
	}

	public static void setvolcount(int volcount) {
		AppGlobal.volcount = volcount;
	}

	public static String getSetButton() {
		return setButton;
	}

	public static void setSetButton(String setButton) {
		AppGlobal.setButton = setButton;
	}

	public static String getPassword() {
		return password;
	}

	public static void setPassword(String password) {
		AppGlobal.password = password;
	}

	public static int getSendInSec() {
		return sendInSec;
	}

	public static void setSendInSec(int counter) {
		AppGlobal.sendInSec = counter;
	}

	public static String getUserId() {
		return userId;
	}

	public static void setvolume(int volume) {
		AppGlobal.volume = volume;
	}

	public static int getvolume() {
		return volume;
	}

	public static void setUserId(String user) {
		AppGlobal.userId = user;
	}

	public static long getSmsSentAt() {
		return smsSentAt;
	}

	public static void setSmsSentAt(long sentTime) {
		AppGlobal.smsSentAt = sentTime;
	}

	public static String getUrl() {
		return url;
	}

	public static void setUrl(String urlPath) {
		AppGlobal.url = urlPath;
	}

	public static double getLongitude() {
		return longitude;
	}

	public static void setLongitude(double longdata) {
		AppGlobal.longitude = longdata;
	}

	public static double getLatitude() {
		return latitude;
	}

	public static void setLatitude(double latdata) {
		AppGlobal.latitude = latdata;
	}
	
	public static String getlogincheck() {
		return logincheck;
	}

	public static void setlogincheck(String logincheck) {
		AppGlobal.logincheck = logincheck;
	}

	public static double getAltitude() {
		return altitude;
	}

	public static void setAltitude(double altdata) {
		AppGlobal.altitude = altdata;
	}

	public static double getDirection() {
		return direction;
	}

	public static void setDirection(double dirdata) {
		AppGlobal.direction = dirdata;
	}

	public static double getSpeed() {
		return speed;
	}

	public static void setSpeed(double spddata) {
		AppGlobal.speed = spddata;
	}

	public static int getSequence() {
		return sequence;
	}

	public static void setSequence(int sequential) {
		AppGlobal.sequence = sequential;
	}

	public static int getTimeDiff() {
		return timeDiff;
	}

	public static void setTimeDiff(int diffinSec) {
		AppGlobal.timeDiff = diffinSec;
	}

	public static String getPhoneNum() {
		return phoneNum;
	}

	public static String getemailadd() {
		return emailad;
	}

	public static void setPhoneNum(String phone) {
		AppGlobal.phoneNum = phone;
	}

	public static void setemailadd(String email) {
		AppGlobal.emailad = email;
	}

	public static String getSendMessage() {
		return sendMessage;
	}

	public static void setSendMessage(String msg) {
		AppGlobal.sendMessage = msg;
	}

	public static int getClickCount() {
		return clickCount;
	}

	public static void setClickCount(int cc) {
		AppGlobal.clickCount = cc;
	}

	/**
	 * Reads a package-private field, so code outside this package must use this accessor or
	 * setSendLocation.
	 */
	public static boolean getSendLocation() {
		return sendlocation;
	}

	public static void setSendLocation(boolean sendloc) {
		AppGlobal.sendlocation = sendloc;
	}

	public static int getHourVal() {
		return hourVal;
	}

	public static void setHourVal(int hrVal) {
		AppGlobal.hourVal = hrVal;
	}

	public static int getMinVal() {
		return minVal;
	}

	public static void setMinVal(int minutes) {
		AppGlobal.minVal = minutes;
	}

	public static int getSecVal() {
		return secVal;
	}

	public static void setSecVal(int secVal) {
		AppGlobal.secVal = secVal;
	}

	public static boolean isSent() {
		return sent;
	}

	public static void setSent(boolean sent) {
		AppGlobal.sent = sent;
	}

	public static int getSentVal() {
		return sentVal;
	}

	public static void setSentVal(int sentVal) {
		AppGlobal.sentVal = sentVal;
	}

	public static int[] getWidgetIds() {
		return widgetIds;
	}

	public static void setWidgetIds(int[] widgetIds) {
		AppGlobal.widgetIds = widgetIds;
	}

	public static int getWidgetStart() {
		return widgetStart;
	}

	public static void setWidgetStart(int widgetStart) {
		AppGlobal.widgetStart = widgetStart;
	}

	public static String getSelectedLocale() {
		return selectedLocale;
	}

	public static void setSelectedLocale(String selectedLocale) {
		AppGlobal.selectedLocale = selectedLocale;
	}

	public static String getAppLicence() {
		return AppLicence;
	}

	public static void setAppLicence(String appLicence) {
		AppLicence = appLicence;

	}

	public static boolean isDatavalue() {
		return datavalue;
	}

	public static void setDatavalue(boolean d) {
		AppGlobal.datavalue = d;

	}

	public static boolean isHomePressed() {
		return homePressed;
	}

	public static void setHomePressed(boolean h) {
		AppGlobal.homePressed = h;

	}

	public static int getFirstSent() {
		return firstSent;
	}

	public static void setFirstSent(int i) {
		AppGlobal.firstSent = i;

	}

	public static boolean isCallTriggred() {
		return callTriggred;
	}

	public static void setCallTriggred(boolean callTriggred) {
		AppGlobal.callTriggred = callTriggred;
	}

}
