package com.fensalix.garden.photo.frames;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped saved image in ABCV, passing its path as the "imgPath" extra.
 */
class SavedItemClickListener implements AdapterView.OnItemClickListener
{
    final ABCW activity;

    SavedItemClickListener(ABCW activity)
    {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TitledPath item=(TitledPath) activity.savedFiles.get(position);
        activity.startActivity(new Intent(activity, ABCV.class).putExtra("imgPath", item.getPath()));
    }
}
