package com.lanranor;

/**
 * The charge screen in demo mode. SubmitCharge_Test already shows the demo-only notice whenever the
 * mode is not "2", so this is that screen under the name Main opens.
 */
public class SubmitChargeDemo extends SubmitCharge_Test {

}
