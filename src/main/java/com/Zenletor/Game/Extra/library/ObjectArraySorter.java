/*
 * Sorts a range of an array in place with a comparator. Ranges shorter than eight items use
 * insertion sort; longer ones are split in half, each half is sorted recursively, and the two runs
 * are merged by shifting the left run right rather than copying into scratch space. Equal items
 * keep their order, because items move only on a strictly positive compare. Each shift moves j-i
 * items, so a merge can cost quadratic time. from+length must stay within the array.
 */
package com.Zenletor.Game.Extra.library;

/**
 * Modified MergeSort implementation.
 * 
 * This implementation does not allocate an auxiliary array at all.
 */
public final class ObjectArraySorter {

    public static void sort(Object[] array, int from, int length, 
                               ItemComparator comparator) {
        if(length>1) {
            if(length<8) { 
                for(int i=from;i<from+length;i++)
                    for(int j=i;j>from;j--)
                        if(comparator.compare(
                                           array[j-1],array[j])>0) {
                            Object tmp=array[j-1];
                            array[j-1]=array[j];
                            array[j]=tmp;
                        } else {
                            break;
                        }
            } else { 
                int q=length>>1;
                sort(array, from, q, comparator);
                sort(array, from+q, length-q, comparator);
                int i=from;
                int j=from+q; 
                // indexed stays the current left item even after a shift, because the shift moves
                // it to the new index i. For [1,4 | 2,3]: 1 stays put, 4>2 shifts to give
                // [1,2,4,3], 4>3 gives [1,2,3,4], and j then reaches the end.
                Object indexed=array[i];
                Object indexed2=array[j];
                while(true) { 
                    if(comparator.compare(indexed,
                                                    indexed2)>0) {
                        System.arraycopy(
                                         array,i,array,i+1,j-i);
                        array[i]=indexed2;
                        j++;
                        i++;
                        if(j>=from+length || i>=j) break;
                        indexed2=array[j];
                    } else {
                        i++;
                        if(i>=j) break;
                        indexed=array[i];
                    }
                } 
            } 
        } 
    }
}
