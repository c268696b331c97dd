package com.veltatix.myvideo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;

public class ConfirmDialog extends Dialog {
	
	private ConfirmListener listener;
	
	public void setConfirmListener(ConfirmListener listener) {
		this.listener = listener;
	}
	
	public ConfirmDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confim_layout);
		
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		TextView agreeButton = findViewById(R.id.agreeButton);
		TextView notUsedButton = findViewById(R.id.notUsedButton);
		
		agreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onButtonConfirmClick();
				dismiss();
			}
		});
		
		notUsedButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	public interface ConfirmListener {
		void onButtonConfirmClick();
	}
	
}
