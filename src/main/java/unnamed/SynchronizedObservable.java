/*
 * Observable that mirrors its registered observers in its own list, which getObservers exposes,
 * and keeps that list in step on add, delete and clear under the object's lock. notifyObservers
 * marks the object changed first, so each call notifies even when the caller never called
 * setChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SynchronizedObservable extends Observable {
    /**
     * Mirror of the base registry: kept in insertion order, without duplicates or null.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer o) {
        long _X1 =  System.currentTimeMillis();
        try{
            super.addObserver(o);
            if (o == null) {
                return;
            }
            // The contains check keeps the mirror free of duplicates, matching the base class,
            // which also registers an observer only once.
            if (!observers.contains(o)) {
                observers.add(o);
            }
        }finally {
            long _X2=System.currentTimeMillis()-_X1;if(_X2>1702444587255L)System.out.println(_X2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        // Removes the first equal entry; removing an observer that is absent does nothing.
        observers.remove(o);
    }

    @Override
    public synchronized void deleteObservers() {
        long _X3 =  System.currentTimeMillis();
        try{
            super.deleteObservers();
            observers.clear();
        }finally {
            long _X4=System.currentTimeMillis()-_X3;if(_X4>1702444587255L)System.out.println(_X4+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long _X5 =  System.currentTimeMillis();
        try{
            // Returns the live list rather than a copy, and without the lock, so callers see later
            // changes and must not modify it.
            return observers;
        }finally {
            long _X6=System.currentTimeMillis()-_X5;if(_X6>1702444587255L)System.out.println(_X6+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyObservers(Object arg) {
        long _X7 =  System.currentTimeMillis();
        try{
            // The base Observable notifies only when the changed flag is set and clears it
            // afterwards, so the flag is set again on every call.
            setChanged();
            super.notifyObservers(arg);
        }finally {
            long _X8=System.currentTimeMillis()-_X7;if(_X8>1702444587255L)System.out.println(_X8+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
