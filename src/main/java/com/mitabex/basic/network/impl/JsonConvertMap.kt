/*
 * A string-keyed map that TreeMap keeps in ascending key order.
 */
package com.mitabex.basic.network.impl

import java.util.TreeMap

class JsonConvertMap : TreeMap<String, Any?>()
