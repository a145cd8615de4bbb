/*
 * Implements v by walking the device's network interfaces and their addresses, returning the
 * interface name that passes a prefix test or an empty string when none does or when enumeration
 * fails.
 */
package ms.bz.bd.c.Pgl;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

final class b extends pbls.pgla {

    // Returns the name of the first non-loopback IPv4 interface whose name has the looked-up prefix.
    @Override
    public final Object v(long id, String key, Object arg)
            throws Throwable {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces
                        .nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    String name = networkInterface.getName();
                    // All four tests must hold for the same address: a non-empty interface name, a
                    // non-loopback address, an IPv4 address, and a name starting with the
                    // looked-up prefix. An interface holding only IPv6 addresses is therefore
                    // skipped.
                    if ((!TextUtils.isEmpty(name))
                            && (!address.isLoopbackAddress())
                            && (address instanceof Inet4Address)
                            && (name.startsWith((String) com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "",
                                                           new byte[]{})))) {
                        com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{});
                        return networkInterface.getName();
                    }
                }
            }
            // Reached when no interface and address pair matched.
            return "";
        } catch (SocketException e) {
            com.volcengine.mobsecBiz.matrix.pgla.a(0x1000001, 0, 0L, "", new byte[]{});
            return "";
        }
    }

}
