/*
 * Holds app-wide settings as static fields on a subclass of AppGlobal, each starting empty or
 * false.
 */
package com.lanranor;

import Commonutility.AppGlobal;

public class GlobalClass extends AppGlobal {
	static String selectedMode = "";
	static String accountMode = "";
	static boolean demoAccountChosen = false;
	static boolean testAccountChosen = false;
	static String apiloginid = "";
	static String transactionkey = "";
}
