package com.lanranor;

import Commonutility.AppGlobal;

public class GlobalClass extends AppGlobal {
	static String global_var1 = "";
	static String global_var2 = "";
	static boolean global_var3 = false;
	static boolean global_var4 = false;
	static String apiloginid = "";
	static String transactionkey = "";
}
