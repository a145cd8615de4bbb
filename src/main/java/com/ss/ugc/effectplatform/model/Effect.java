package com.ss.ugc.effectplatform.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An effect as the effect platform lists it, plus where it is stored locally (zipPath, unzipPath).
 */
public class Effect {
    public String id = "";
    public String effect_id;
    public String name;
    /** MD5 of the effect's file, checked after a download. */
    public String md5;
    public int effect_type;
    public UrlModel file_url = new UrlModel();
    public UrlModel icon_url = new UrlModel();
    public UrlModel hint_icon = new UrlModel();
    public List<String> children;
    public List<Effect> child_effects;
    public String panel;
    public String recId;
    public String zipPath;
    public String unzipPath;
}
