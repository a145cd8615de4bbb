/*
 * Immutable value that pairs a worker id with a context id. It provides data-class style equality,
 * hashing, copying and positional component accessors.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkerResponse {
    public final long workerId;
    public final int contextId;

    /**
     * Copies with defaults: bit 1 of mask keeps the receiver's workerId and bit 2 keeps its
     * contextId. For example, mask 2 with workerId 7 yields workerId 7 and the receiver's
     * contextId. The last argument is ignored.
     */
    public static WorkerResponse copy$default(WorkerResponse receiver, long workerId, int contextId, int mask, Object obj) {
        long workerId2 = ((mask & 1) != 0) ? receiver.workerId : workerId;
        if ((mask & 2) != 0) {
            contextId = receiver.contextId;
        }
        return receiver.copy(workerId2, contextId);
    }

    public final long getWorkerId() {
        return this.workerId;
    }

    public final long component1() {
        return this.workerId;
    }

    @NotNull
    public final WorkerResponse copy(long workerId, int contextId) {
        return new WorkerResponse(workerId, contextId);
    }

    public final int component2() {
        return this.contextId;
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("WorkerResponse(workerId=").append(this.workerId).append(", contextId=")
                .append(this.contextId).append(")").toString();
    }

    @Override
    public int hashCode() {
        long workerId = this.workerId;
        // Folds the high and low halves of the long with XOR, multiplies by 31, then adds
        // contextId. For example, workerId 1 and contextId 2 give 1*31+2 = 33.
        return (int) (workerId ^ workerId >>> 32) * 31 + this.contextId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference returns true at once; otherwise both fields must match.
        if (this != obj) {
            if (obj instanceof WorkerResponse) {
                WorkerResponse workerResponse = (WorkerResponse) obj;
                return this.workerId == workerResponse.workerId && this.contextId == workerResponse.contextId;
            }
            return false;
        }
        return true;
    }

    public final int getContextId() {
        return this.contextId;
    }

    public WorkerResponse(long workerId, int contextId) {
        super();
        this.workerId = workerId;
        this.contextId = contextId;
    }
}
