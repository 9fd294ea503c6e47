/*
 * Runs the application's venue distance update off the main thread; LocationReceiver starts it
 * after saving each new position.
 */
package com.zenbetra.member;

class LocationRefreshRunnable
    implements Runnable
{

    final LocationReceiver receiver;

    LocationRefreshRunnable(LocationReceiver locationreceiver)
    {
        super();
        receiver = locationreceiver;
    }

    @Override
    public void run()
    {
        receiver.application.updateVenueDistances();
    }
}
