/*
 * Named task that, when run, pings the sync manager's writer with arguments 2, 0 and false, passes
 * any IOException to the manager's fail, and returns -1.
 */
package app.sync;

import java.io.IOException;

import app.tasks.NamedTask;

public final class DelayedFlushTask extends NamedTask {

    public final SyncManager owner;

    public DelayedFlushTask(final String name, final SyncManager owner) {

        super(name, true);

        this.owner = owner;
    }

    @Override
    public final long nextDelay() {

        try {

            this.owner.writer.ping(2, 0, false);

        } catch (final IOException exception) {

            this.owner.fail(exception);
        }

        return -1;
    }
}
