/*
 * Models an ad entry as a tree of JsonModel subclasses: AdConfig2 at the root holds a Material,
 * which holds a Landing and a list of Tracker objects, while Extras stands on its own with no
 * fields. Each class overrides parseFields to hand the incoming JSONObject, together with itself,
 * to the A0e441261900a35f199a5577b926bef834f80ec68 helper under a fixed negative id. Every
 * accessor calls that same helper with its own constant id, this instance and a null argument,
 * then casts or returns the result. The public fields are plain mutable storage that any code can
 * write, and their defaults hold until something assigns them.
 */
package com.zalroro.ad.yzz.network.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * JSON-backed model; member bodies run in the native protection layer.
 */
public final class AdConfig2 extends JsonModel {
    public int adType;
    @Nullable
    public String name;
    public int width;
    @Nullable
    public Material material;
    public int height;
    @Nullable
    public AdMetaInfo resource;
    @Nullable
    public List<TrackingUrls> items;
    /**
     * Primitive fields such as ratio, width, height and duration start at 0 (0.0 for ratio) until
     * assigned, so the field alone cannot tell a zero from a value that was never set.
     */
    public double ratio;
    public int duration;
    @NotNull
    public String label = "";

    /**
     * Reached through the JsonModel parseFields hook; the JSONObject is forwarded unchanged as the
     * third argument, where the accessors below pass null.
     */
    @Override
    public void parseFields(JSONObject json) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9820, this, json);
    }

    public final int getWidth() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9819, this, null);
    }

    public final AdMetaInfo getResource() {
        // The result is cast to AdMetaInfo, so a value of another type from the helper throws
        // ClassCastException here and not later; a null result passes the cast unchanged.
        return (AdMetaInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-9814, this, null);
    }

    public final double getRatio() {
        return A0e441261900a35f199a5577b926bef834f80ec68.d(-9813, this, null);
    }

    public final String getLabel() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9816, this, null);
    }

    public final int getDuration() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9815, this, null);
    }

    public final String getName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9810, this, null);
    }

    public final List<TrackingUrls> getItems() {
        // The cast is to the raw List type and is unchecked, so elements that are not TrackingUrls
        // are not caught here and fail only when a caller reads one as TrackingUrls.
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9809, this, null);
    }

    public final Material getMaterial() {
        return (Material) A0e441261900a35f199a5577b926bef834f80ec68.l(-9812, this, null);
    }

    public final String getCoverUrl() {
        // No field of this class backs this accessor; its result is whatever the helper returns
        // for this instance, and nothing here caches it between calls.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9811, this, null);
    }

    public final boolean isValid() {
        // Returns a primitive boolean, so unlike the reference accessors there is no cast and no
        // null result; like getCoverUrl it has no matching field.
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9902, this, null);
    }

    public final int getHeight() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-9901, this, null);
    }

    /**
     * Nested model for the media part of an ad, holding sizes, file details, two TrackingUrls
     * lists, a Landing and a Tracker list; it is parsed and read through the same helper with ids
     * of its own.
     */
    public static final class Material extends JsonModel {
        public int width;
        public int height;
        @Nullable
        public String md5;
        @Nullable
        public String fileName;
        @Nullable
        public List<TrackingUrls> images;
        @Nullable
        public List<TrackingUrls> videos;
        @Nullable
        public String mimeType;
        public int size;
        @Nullable
        public Landing landing;
        @Nullable
        public List<Tracker> trackers;
        @Nullable
        public String path;
        /**
         * Like width, height and size, this int starts at 0 until assigned.
         */
        public int type;
        @Nullable
        public String title;
        @Nullable
        public String description;
        @Nullable
        public String url;

        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-9804, this, json);
        }

        public final String getDescription() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9803, this, null);
        }

        public final String getFileName() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9798, this, null);
        }

        public final String getMimeType() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9797, this, null);
        }

        public final List<Tracker> getTrackers() {
            // Raw List cast, unchecked: elements that are not Tracker surface only when a caller
            // reads one as Tracker.
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9800, this, null);
        }

        public final String getPath() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9799, this, null);
        }

        public final int getType() {
            // Int accessors return the primitive directly, so they can never yield null, only
            // whatever number the helper returns.
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9794, this, null);
        }

        public final List<TrackingUrls> getImages() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9793, this, null);
        }

        public final Landing getLanding() {
            return (Landing) A0e441261900a35f199a5577b926bef834f80ec68.l(-9796, this, null);
        }

        public final int getSize() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9795, this, null);
        }

        public final String getMd5() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9822, this, null);
        }

        public final int getHeight() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9821, this, null);
        }

        public final int getWidth() {
            return A0e441261900a35f199a5577b926bef834f80ec68.i(-9824, this, null);
        }

        public final List<TrackingUrls> getVideos() {
            return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-9823, this, null);
        }

        public final String getUrl() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9818, this, null);
        }

        public final String getTitle() {
            return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9817, this, null);
        }

        /**
         * Holds five nullable strings and nothing else, all starting as null; its parseFields and
         * getters use ids distinct from those of the enclosing Material.
         */
        public static final class Landing extends JsonModel {
            @Nullable
            public String deeplink;
            @Nullable
            public String webUrl;
            @Nullable
            public String iconUrl;
            @Nullable
            public String packageName;
            @Nullable
            public String appName;

            @Override
            public void parseFields(JSONObject json) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-9806, this, json);
            }

            public final String getPackageName() {
                return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9805, this, null);
            }

            public final String getIconUrl() {
                return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9808, this, null);
            }

            public final String getWebUrl() {
                return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9807, this, null);
            }

            public final String getDeeplink() {
                return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9802, this, null);
            }

            public final String getAppName() {
                return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9801, this, null);
            }
        }

        /**
         * Single-field model; lists of it are stored in Material.trackers and returned through
         * Material.getTrackers.
         */
        public static final class Tracker extends JsonModel {
            @Nullable
            public String url;

            @Override
            public void parseFields(JSONObject json) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-9844, this, json);
            }

            public final String getUrl() {
                return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-9843, this, null);
            }
        }
    }

    /**
     * Declares no fields and no accessors, so anything its parseFields produces is not reachable
     * through members of this class.
     */
    public static final class Extras extends JsonModel {
        @Override
        public void parseFields(JSONObject json) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-9841, this, json);
        }
    }
}
