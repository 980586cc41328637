package app.bridge;

import maps.InfoWindowClickAdapter;
import maps.InfoWindowLongClickAdapter;
import maps.IndoorStateChangeAdapter;
import maps.MapClient;
import maps.MarkerClickAdapter;
import maps.MarkerDragAdapter;

import android.os.RemoteException;
import android.view.View;

import mapobjects.BridgeException;
import mapobjects.MultiCallbackEvent;

import maps.remote.GoogleMapDelegate;

public final class MultiCallbackBridge extends ResultBridge implements MapClient.DisconnectCallback, MapClient.FilterCallback, MapClient.FooterViewProvider, MapClient.HeaderViewProvider, MapClient.MessageCallback {

    public final class MultiCallbackEntry extends PendingSet {
        public MapClient.FilterCallback filterCallback;
        public MapClient.MessageCallback messageCallback;
        public MapClient.DisconnectCallback disconnectCallback;

        public MultiCallbackEntry() {
            super();
        }
    }

    @Override
    public final View createFooterView(MultiCallbackEvent multiCallbackEvent) {
        // A header or footer is never created. The result is null whether or not the event is
        // tracked.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.client.get(multiCallbackEvent);
        if (multiCallbackEntry == null) {
            return null;
        }
        multiCallbackEntry.getClass();
        return null;
    }

    @Override
    public final View createHeaderView(MultiCallbackEvent multiCallbackEvent) {
        // Same as the footer: null whether or not the event is tracked.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.client.get(multiCallbackEvent);
        if (multiCallbackEntry == null) {
            return null;
        }
        multiCallbackEntry.getClass();
        return null;
    }

    @Override
    public final boolean shouldFilter(MultiCallbackEvent multiCallbackEvent) {
        // Untracked events, or entries without a filter callback, are never filtered.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.client.get(multiCallbackEvent);
        if (multiCallbackEntry != null && multiCallbackEntry.filterCallback != null) {
            return multiCallbackEntry.filterCallback.shouldFilter(multiCallbackEvent);
        }
        return false;
    }

    @Override
    public final void notifyFirst(MultiCallbackEvent multiCallbackEvent) {
        // The event is dropped silently when it is untracked or has no message callback.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.client.get(multiCallbackEvent);
        if (!(multiCallbackEntry == null || multiCallbackEntry.messageCallback == null)) {
            multiCallbackEntry.messageCallback.notifyFirst(multiCallbackEvent);
        }
    }

    @Override
    public final void notifySecond(MultiCallbackEvent multiCallbackEvent) {
        // The event is dropped silently when it is untracked or has no disconnect callback.
        MultiCallbackEntry multiCallbackEntry = (MultiCallbackEntry) this.client.get(multiCallbackEvent);
        if (!(multiCallbackEntry == null || multiCallbackEntry.disconnectCallback == null)) {
            multiCallbackEntry.disconnectCallback.notifySecond(multiCallbackEvent);
        }
    }

    @Override
    public final void handleResult(Object obj) {
        ((MultiCallbackEvent) obj).getClass();
        try {
            ((MultiCallbackEvent) obj).method.handle();
        } catch (RemoteException e) {
            throw new BridgeException(e);
        }
    }

    @Override
    public final void registerCallbacks() {
        // Five map listeners all route to this bridge. If one registration fails, the exception
        // skips every registration after it.
        if (this.mapClient != null) {
            GoogleMapDelegate delegate = this.mapClient.delegate;
            try {
                delegate.setOnInfoWindowClickListener(new InfoWindowClickAdapter(this));
            } catch (RemoteException e) {
                throw new BridgeException(e);
            }
            try {
                delegate.setOnInfoWindowLongClickListener(new InfoWindowLongClickAdapter(this));
            } catch (RemoteException e2) {
                throw new BridgeException(e2);
            }
            try {
                delegate.setOnMarkerClickListener(new MarkerClickAdapter(this));
            } catch (RemoteException e3) {
                throw new BridgeException(e3);
            }
            try {
                delegate.setOnMarkerDragListener(new MarkerDragAdapter(this));
            } catch (RemoteException e4) {
                throw new BridgeException(e4);
            }
            try {
                delegate.setOnIndoorStateChangeListener(new IndoorStateChangeAdapter(this));
            } catch (RemoteException e5) {
                throw new BridgeException(e5);
            }
        }
    }

    public MultiCallbackBridge(MapClient clientVar) {
        super(clientVar);
    }
}
