/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanranor;

public class HelpDetail {
	
}
