/*
 * Named task that pings the sync manager's writer with its stored start position and length plus
 * true, routes any IOException to the manager's fail, and returns -1 from nextDelay.
 */
package app.sync;

import java.io.IOException;

import app.tasks.NamedTask;

public final class DelayedSyncTask extends NamedTask {

    public final SyncManager owner;
    public final int length;
    public final int startPosition;

    public DelayedSyncTask(final String name, final SyncManager owner, final int startPosition,
                           final int length) {

        super(name, true);

        this.owner = owner;
        this.startPosition = startPosition;
        this.length = length;
    }

    @Override
    public final long nextDelay() {

        try {

            this.owner.writer.ping(this.startPosition, this.length, true);

        } catch (final IOException exception) {

            this.owner.fail(exception);
        }

        return -1;
    }
}
