/*
 * Describes one ad's creative and its metadata: text, icon, image and video locations, app
 * details, read, action and display types, links, duration and style. The title, description,
 * button text, icon and the three enum types are @NotNull, so implementations must always return
 * them. Every other reference getter may return null, and callers have to check before use.
 */
package cn.almenex.vortex.basic.ad;

import com.media.vortex.basic.bridge.bean.VortexMediaActionType;
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType;
import com.media.vortex.basic.bridge.bean.VortexMediaReadType;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdInfo2 {
    @Nullable
    String getPublisher();

    @Nullable
    String getAppName();

    @Nullable
    String getPackageName();

    @NotNull
    String getTitle();

    @NotNull
    String getDescription();

    @NotNull
    String getButtonText();

    @NotNull
    String getIcon();

    @Nullable
    String getImageUrl();

    @Nullable
    ArrayList<String> getImageUrls();

    @Nullable
    String getVideoUrl();

    @Nullable
    String getVersionName();

    @NotNull
    VortexMediaReadType getReadType();


    @NotNull
    VortexMediaActionType getActionType();

    @Nullable
    String getInstallUrl();

    @Nullable
    String getLandingPage();

    @NotNull
    VortexMediaDisplayType getDisplayType();

    int getDuration();

    int getAdStyle();

    /**
     * Untyped, so callers must cast it to whatever the implementation stores.
     */
    @Nullable
    Object getRawData();

    @Nullable
    String getPrivacyUrl();

    @Nullable
    String getPermissionUrl();

    @Nullable
    String getFunctionDescUrl();
}
