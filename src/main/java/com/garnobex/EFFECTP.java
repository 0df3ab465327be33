package com.garnobex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Effects panel: one item per EffectTask effect id, 201 to 207. A tap stores the item's id in
 * selectedId and hands it to itemListener.
 */
public class EFFECTP extends LinearLayout {

	public int selectedId;

	public OnItemSelectedListener itemListener;

	public EFFECTP(Context context, AttributeSet attrs) {
		super(context, attrs);
		String[] names = { "Blue", "Mono", "Red", "Original", "Tint", "Glow", "Vignette" };
		for (int i = 0; i < names.length; i++) {
			TextView item = new TextView(context);
			item.setId(201 + i);
			item.setText(names[i]);
			item.setTextColor(0xFFFFFFFF);
			item.setPadding(20, 20, 20, 20);
			item.setOnClickListener(new ItemClickHandler(this));
			addView(item);
		}
	}

}
