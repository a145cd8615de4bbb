/*
 * Click listener for the dialog's function row. It opens RichDownActivity with a fixed title and
 * passes the ad's appName under the text/URL extra; the dialog attaches it only when appName is
 * non-empty.
 */
package com.wj.mobads.richmob.util;

import android.content.Intent;
import android.view.View;

import com.wj.mobads.richmob.helper.RichDownActivity;

public final class FunctionClickListener
implements View.OnClickListener
{
  public final DownloadCheckDialog owner;

  public FunctionClickListener(DownloadCheckDialog paramDownloadCheckDialog)
  {
    this.owner = paramDownloadCheckDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.owner.context, RichDownActivity.class);
    localIntent.putExtra("CONTENT_TITLE", "功能");
    localIntent.putExtra("CONTENT_TEXT_URL", this.owner.ad.appName);
    this.owner.context.startActivity(localIntent);
  }
}
