/*
 * Builds string-keyed parameter maps and single parameter values for event reporting. Each method
 * hands its receiver and arguments to the runtime dispatcher and casts the returned object to the
 * declared type, so no logic runs in Java here.
 */
package com.zalroro.ad.yzz.buryingpoint;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

// Method bodies run in the protection runtime, selected by the numeric id.
public final class BuryingPointManager {

	/**
	 * One shared object created when the class loads. No constructor is declared, so the implicit
	 * public constructor still lets callers make other instances.
	 */
	@NotNull
	public static final BuryingPointManager instance = new BuryingPointManager();

	/**
	 * Static form: the manager arrives as an argument and null fills the receiver slot. The
	 * (String) cast throws ClassCastException if the runtime returns a non-null value of another
	 * type.
	 */
	public static String getParamWithDefaults(BuryingPointManager manager, String param, int statusCode, int mask, Object marker) {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-15106, null, manager, param, statusCode, mask, marker);
	}

	public final String getParam(String param, int statusCode) {
		return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-15105, this, param, statusCode);
	}

	/**
	 * The raw Map cast is unchecked, so a wrong key or value type only fails later, when an entry
	 * is read as a String.
	 */
	public final Map<String, String> getEventParams(int eventId) {
		return (Map) A0e441261900a35f199a5577b926bef834f80ec68.l(-15108, this, eventId);
	}

	public final Map<String, String> getCommonParams(boolean isOpen) {
		return (Map) A0e441261900a35f199a5577b926bef834f80ec68.l(-15107, this, isOpen);
	}

	/**
	 * Returns nothing, so any output reaches the caller through the HashMap it passes in.
	 */
	public final void fillParams(HashMap<String, String> params, int eventId) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-15134, this, params, eventId);
	}

	public final void fillBeanParams(HashMap<String, String> params, AdBean adBean) {
		A0e441261900a35f199a5577b926bef834f80ec68.v(-15133, this, params, adBean);
	}

	public final Map<String, String> getExtraParams(boolean isClean) {
		return (Map) A0e441261900a35f199a5577b926bef834f80ec68.l(-15136, this, isClean);
	}
}
