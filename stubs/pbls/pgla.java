// Stand-in for the mobsec (metasec) SDK's protected-call base (not served): a body the SDK's
// protection runtime dispatches to by id.
package pbls;

public abstract class pgla {
    public abstract Object v(long id, String key, Object arg) throws Throwable;
}
