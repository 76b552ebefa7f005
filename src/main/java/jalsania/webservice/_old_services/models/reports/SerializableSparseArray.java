/*
 * Wraps an Android SparseArray, which is not Serializable itself, so that int-keyed values can go
 * through Java serialization and be walked with a for-each loop. Lookups and updates delegate to
 * the wrapped array. Custom writeObject and readObject replace default serialization with an array
 * of key/value pairs, and iteration yields Pair objects in ascending key order.
 */
package jalsania.webservice._old_services.models.reports;

import android.util.Pair;
import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;

public class SerializableSparseArray<E> implements Serializable,Iterable<Pair<Integer, E>>{
    private static final long serialVersionUID = -7151273425672259326L;
    private int iterCnt = 0;


    private SparseArray<E> sparseArray;
    public SerializableSparseArray() {
        sparseArray = new SparseArray<E>();
    }
    public SerializableSparseArray(int capacity) {
        sparseArray = new SparseArray<E>(capacity);
    }

    public E get(int i) {
        return sparseArray.get(i);
    }
    public E get(int i,E e) {
        return sparseArray.get(i, e);
    }
    public E get(Integer i,E e) { return sparseArray.get(i.intValue(), e); }

    public void put(int key,E value) {
        sparseArray.put(key, value);
    }
    public int keyAt(int index) {
        return sparseArray.keyAt(index);
    }

    public int size(){
        return sparseArray.size();
    }
    public void clear() {
        sparseArray.clear();
    }

    /**
     * Returns true if the array map has no items in it, false otherwise.
     */
    public boolean isEmpty() {
        return sparseArray.size() == 0;
    }

    /**
     * Adopts the other wrapper's SparseArray by reference rather than copying it, so later changes
     * through either object show in both. A null argument leaves this one unchanged.
     */
    public void reload(SerializableSparseArray<E> sparseArray) {
        if(sparseArray==null) return;
        this.sparseArray = sparseArray.sparseArray;
    }
    /**
     * Meant for the result of ObjectInputStream.readObject. Any non-null object that is not a
     * SerializableSparseArray throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public void reload(Object object) {
        if(object==null) return;
        //noinspection unchecked
        this.sparseArray = ((SerializableSparseArray<E>)object).sparseArray;
    }

    @Override
    public Iterator<Pair<Integer, E>> iterator() {
        iterCnt = 0;
        return this.new InternalIterator();
    }
    /**
     * Walks positions 0 to size()-1, pairing each key with its value. SparseArray keeps its keys
     * sorted, so the pairs come out in ascending key order.
     */
    private class InternalIterator implements Iterator<Pair<Integer, E>>{
        private int iterCnt = 0;

        @Override
        public boolean hasNext() {
            return iterCnt!=size();
        }

        @Override
        public Pair<Integer, E> next() {
            Pair<Integer, E> pair = new Pair<Integer, E>(keyAt(iterCnt), get(keyAt(iterCnt)));
            iterCnt++;
            return pair;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Writes a single Object[] of {Integer key, value} pairs in place of the fields. Every value
     * must be Serializable, or writing throws NotSerializableException.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        int size = sparseArray.size();
        Object[] array = new Object[size];
        for(int cnt=size-1;cnt>=0;cnt--) {
            array[cnt] = new Object[]{sparseArray.keyAt(cnt), sparseArray.valueAt(cnt)};
        }
        oos.writeObject(array);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // Deserialization runs neither this class's constructors nor its field initializers, so
        // the field starts null and needs a new array before entries are appended.
        if(sparseArray == null) {
            sparseArray = new SparseArray<E>();
        }

        Object[] array = (Object[])ois.readObject();
        for(int cnt=array.length-1;cnt>=0;cnt--) {
            Object[] inArray = (Object[]) array[cnt];
            sparseArray.append((Integer)inArray[0], (E)inArray[1]);
        }
    }
}
