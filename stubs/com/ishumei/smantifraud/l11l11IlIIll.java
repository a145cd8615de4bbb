// Stand-in for a type inside the Shumei anti-fraud SDK (not served); the project's code only
// carries values of it.
package com.ishumei.smantifraud;

public interface l11l11IlIIll {
}
