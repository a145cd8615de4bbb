/*
 * Base for fetch tasks. Subclasses supply the callbacks, executor, scheduler, config parser and
 * execute step. Each instance gets its own TaskQueue and shares the FileConstants singleton.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFetcher {
    
    @NotNull public final FileConstants state = FileConstants.INSTANCE;
    /**
     * Created per instance, so fetchers never share queued tasks.
     */
    @NotNull public final TaskQueue queue = new TaskQueue();

    @NotNull
    public abstract Holder<RequestHandler> getCallbacks();

    @NotNull
    public final FileConstants getState() {
        return this.state;
    }

    @Nullable
    public abstract Object execute();

    @Nullable
    public abstract JsonParser getConfig();

    @NotNull
    public final TaskQueue getQueue() {
        return this.queue;
    }

    @NotNull
    public abstract TaskExecutor getExecutor();

    @NotNull
    public abstract Scheduler2 getScheduler();
}
