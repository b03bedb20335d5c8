package com.lanranor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import com.quameza.merchant.R;

import java.util.Calendar;

/**
 * Date dialog opening at the given Calendar's date. Done hands a new Calendar with the picked
 * year, month and day to the listener; Cancel only tells the listener. The listener dismisses.
 */
public class CustomDatePicker extends Dialog implements View.OnClickListener {

	public interface DatePickerListner {
		void OnDoneButton(Dialog dialog, Calendar c);

		void OnCancelButton(Dialog dialog);
	}

	DatePicker datePicker;
	Button dateDone, dateCancel;
	DatePickerListner listner;

	public CustomDatePicker(Context context, Calendar calendar, DatePickerListner listner) {
		super(context);
		this.listner = listner;
		// Must come before setContentView, because Android refuses window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.datepicker);
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		// DatePicker and Calendar both count months from 0, so MONTH passes through unchanged.
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		dateDone = (Button) findViewById(R.id.dateDone);
		dateDone.setOnClickListener(this);
		dateCancel = (Button) findViewById(R.id.dateCancel);
		dateCancel.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == dateDone) {
			// The time of day stays the current one, and the caller's Calendar is never changed.
			Calendar c = Calendar.getInstance();
			c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
			listner.OnDoneButton(this, c);
		}
		if (v == dateCancel) {
			listner.OnCancelButton(this);
		}
	}
}
