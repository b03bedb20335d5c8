/*
 * Guards entry to Main with a local password kept in the default shared preferences. On a first
 * run (the "FIRSTRUN" flag is absent or true) it takes a new password twice, stores it under
 * "login" as a salted PBKDF2 string and clears the flag. On later runs it checks the entered
 * password against "login". encodePassword, matchesPassword and derivePassword share the
 * "pbkdf2$salt$hash" format. A stored value without that prefix is compared as plain text and is
 * rewritten in hashed form after a match.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import android.util.Base64;

import com.quameza.merchant.R;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Loginscreen extends Activity {

	EditText password;
	EditText repassword;
	Button ok, secok;
	
	EditText secpassword;
	
	String attempt, name;
	
	private static final String HASH_PREFIX = "pbkdf2$";
	private static final int HASH_ITERATIONS = 10000;
	private static final int HASH_BYTES = 32;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences sharedPreferences;
		
		SharedPreferences wmbPreference = PreferenceManager.getDefaultSharedPreferences(this);
		boolean isFirstRun = wmbPreference.getBoolean("FIRSTRUN", true);
		
		if(isFirstRun){
			setContentView(R.layout.loginscreen);
			
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			
			password = (EditText)findViewById(R.id.password);
			repassword = (EditText)findViewById(R.id.repassword);
		
			ok = (Button)findViewById(R.id.ok);
		
			
			
			savePreferences("attempt", "onetime");
						
			
			ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A password needs at least four characters and an identical confirmation;
					// otherwise both fields are cleared without a message.
					if (password.getText().toString().length()>3 && password.getText().toString().equals(repassword.getText().toString())){
						savePreferences("login", encodePassword(password.getText().toString()));
						Intent login_intent = new Intent(Loginscreen.this,Main.class);
						// The flag is committed only after the hash is saved, so quitting before
						// this point shows the first-run screen again on the next start.
						SharedPreferences.Editor editor = wmbPreference.edit();
						editor.putBoolean("FIRSTRUN", false);
						editor.commit();
						// finish() does not stop this method; startActivity still runs, and the
						// login screen leaves the back stack.
						finish();
						startActivity(login_intent);					
					}
					else{
											
						password.setText("");
						repassword.setText("");
					}
				}
			});
			
			
			
		}
		else{
			
			setContentView(R.layout.newpin);
			
			secpassword = (EditText)findViewById(R.id.secpassword);
			secok = (Button)findViewById(R.id.secok);
			
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			
			// With no "login" key the text "YourName" is used as a plain-text stored value; the
			// contains check below keeps it from being hashed and written.
			name = sharedPreferences.getString("login", "YourName");
			
			secok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String entered = secpassword.getText().toString();
					if (matchesPassword(entered, name)){
						if (!name.startsWith(HASH_PREFIX) && wmbPreference.contains("login")){
							name = encodePassword(entered);
							savePreferences("login", name);
						}
						Intent login_intent = new Intent(Loginscreen.this,Main.class);
						
	
						finish();
						startActivity(login_intent);	
				}



					else{
						Toast.makeText(getApplicationContext(), "Wrong password", Toast.LENGTH_LONG).show();
						}
				}
				});
			
		}
		
	}

	
		
	
	private void savePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Each call draws a new 16-byte salt, so the same password gives a different string every
	 * time; NO_WRAP keeps line breaks out, and Base64 never produces "$", so the separator splits
	 * cleanly.
	 */
	private static String encodePassword(String password) {
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return HASH_PREFIX + Base64.encodeToString(salt, Base64.NO_WRAP) + "$"
				+ Base64.encodeToString(derivePassword(password, salt), Base64.NO_WRAP);
	}
	
	private static boolean matchesPassword(String password, String stored) {
		if (!stored.startsWith(HASH_PREFIX)) {
			return stored.equals(password);
		}
		if (password.length() == 0) {
			return false;
		}
		// For "pbkdf2$AAA$BBB" the prefix is cut to leave "AAA$BBB", which splits into salt "AAA"
		// and hash "BBB"; any other part count is treated as no match.
		String[] parts = stored.substring(HASH_PREFIX.length()).split("\\$");
		if (parts.length != 2) {
			return false;
		}
		try {
			byte[] salt = Base64.decode(parts[0], Base64.NO_WRAP);
			byte[] expected = Base64.decode(parts[1], Base64.NO_WRAP);
			return MessageDigest.isEqual(expected, derivePassword(password, salt));
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
	
	private static byte[] derivePassword(String password, byte[] salt) {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			// Key length is given in bits: 32 * 8 = 256 bits, so getEncoded returns the 32 bytes
			// that encodePassword stores.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, HASH_ITERATIONS, HASH_BYTES * 8);
			return factory.generateSecret(spec).getEncoded();
		} catch (GeneralSecurityException e) {
			// Checked crypto errors are rethrown unchecked, so callers need no throws clause.
			throw new IllegalStateException(e);
		}
	}
	
	
	
}
