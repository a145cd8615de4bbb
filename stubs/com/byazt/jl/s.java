// Stand-in for the mobsec (metasec) SDK's thread class (not served): a named thread running the
// given task.
package com.byazt.jl;

public class s extends Thread {
    public s(Runnable task, String name) {
        super(task, name);
    }
}
