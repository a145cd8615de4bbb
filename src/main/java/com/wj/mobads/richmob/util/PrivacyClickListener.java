/*
 * Opens RichDownActivity with the privacy title and the first entry of the ad's clickTracks list
 * as its text or URL; the dialog shows this row only when that list has at least one entry.
 */
package com.wj.mobads.richmob.util;

import android.content.Intent;
import android.view.View;

import com.wj.mobads.richmob.helper.RichDownActivity;

public final class PrivacyClickListener
implements View.OnClickListener
{
  public final DownloadCheckDialog owner;

  public PrivacyClickListener(DownloadCheckDialog paramDownloadCheckDialog)
  {
    this.owner = paramDownloadCheckDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.owner.context, RichDownActivity.class);
    localIntent.putExtra("CONTENT_TITLE", "隐私");
    localIntent.putExtra("CONTENT_TEXT_URL", this.owner.ad.clickTracks.get(0));
    this.owner.context.startActivity(localIntent);
  }
}
