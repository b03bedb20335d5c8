/*
 * Lets the user set a new PIN by typing it twice; a match of four or more characters is stored in
 * the default shared preferences under "login" and the screen closes, while anything else clears
 * both fields to start over. Cancel closes without saving, and the hardware back key is ignored.
 */
package com.lanranor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quameza.merchant.R;

public class ChangePin extends Activity implements View.OnClickListener{
	Button changepincancel, changepinok;
	EditText passwordcp, repasswordcp;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepin);
		
		changepincancel = (Button) findViewById(R.id.changepincancel);
		changepinok = (Button) findViewById(R.id.changepinok);

		changepincancel.setOnClickListener(this);
		changepinok.setOnClickListener(this);
		
		passwordcp = (EditText) findViewById(R.id.passwordcp);
		repasswordcp = (EditText) findViewById(R.id.repasswordcp);
	}

	public void onClick(View v) {
		
		if (v == changepincancel) {
			finish();
		}
		if (v == changepinok) {
			// length()>3 means at least four characters: "1234" typed twice passes, while "123"
			// typed twice fails.
			if(passwordcp.getText().toString().length()>3 && passwordcp.getText().toString().equals(repasswordcp.getText().toString()))
			{
				savePreferences("login",passwordcp.getText().toString());
				Toast.makeText(getApplicationContext(),"Password Changed Succesfully", Toast.LENGTH_LONG).show();
				finish();
			}
			else
			{
				passwordcp.setText("");
				repasswordcp.setText("");
			}
		} 
	}
	private void savePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes synchronously and returns only after the write, so the new PIN is stored
		// before the toast and finish that follow.
		editor.commit();
	}
	@Override
    public void onBackPressed(){
       // Back navigation is disabled on this screen
    }

}
