/*
 * Opens RichDownActivity with the permissions title for the list the dialog passes in. Entries
 * that are non-empty and do not start with http are joined, one per line; if none qualify, the
 * first entry is passed unchanged.
 */
package com.wj.mobads.richmob.util;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wj.mobads.richmob.helper.RichDownActivity;

import java.util.List;

public final class PermissionClickListener
        implements View.OnClickListener
{
    public final DownloadCheckDialog owner;
    public final List permissions;

    @Override
    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.owner.context, RichDownActivity.class);
        localIntent.putExtra("CONTENT_TITLE", "权限");
        StringBuilder localStringBuilder = new StringBuilder();

        // 只拼接非链接的权限描述
        for (String token : (List<String>) this.permissions)
        {
            // Null and empty entries are skipped as well as http-prefixed ones.
            if (!TextUtils.isEmpty(token) && !token.startsWith("http"))
            {
                localStringBuilder.append(token);
                localStringBuilder.append("\n");
            }
        }

        // Example: a list with an http-prefixed entry and "camera" gives "camera\n"; a list
        // holding only the http-prefixed entry gives that entry. The dialog attaches this listener
        // only to a non-empty list, so get(0) exists.
        localIntent.putExtra("CONTENT_TEXT_URL", TextUtils.isEmpty(localStringBuilder) ? (String) this.permissions.get(0) : localStringBuilder.toString());
        this.owner.context.startActivity(localIntent);
    }

    public PermissionClickListener(DownloadCheckDialog paramDownloadCheckDialog, List paramList)
    {
        this.owner = paramDownloadCheckDialog;
        this.permissions = paramList;
    }
}
