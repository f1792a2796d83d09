/*
 * Converts a collection into an array by walking its iterator, so a size that changes mid-walk is
 * tolerated: the array starts at size(), grows by about half when more elements arrive and is
 * trimmed when fewer do. a() returns a new Object-typed array, or the shared empty one. b() fills
 * the caller's array when it is large enough, and otherwise returns a new array of that array's
 * component type.
 */
package oa

object e_2 {
    /**
     * Zero-length result that a() returns for every empty collection, so that case allocates
     * nothing.
     */
    @JvmField
    val a: Array<Any?> = arrayOfNulls(size = 0)

    @JvmStatic
    fun Collection<*>.a(): Array<Any?>{
        val size = size
        val iterator = if(size == 0) null else iterator()
        if(iterator == null || !iterator.hasNext()){
            return a
        }
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while(true){
            result[i++] = iterator.next()
            if(i >= result.size){
                if(!iterator.hasNext()){
                    return result
                }
                // Grow by half; fall back to the largest allowed size on overflow
                var newSize = (3*i+1) ushr 1
                // With i = 10 the new size is 31 ushr 1 = 15; this branch handles arithmetic that
                // gives no growth, and it throws once i has reached the Integer.MAX_VALUE - 2 cap.
                if(newSize <= i){
                    if(i >= Integer.MAX_VALUE - 2){
                        throw OutOfMemoryError()
                    }
                    newSize = Integer.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            }else if(!iterator.hasNext()){
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun Collection<*>.b(array: Array<Any?>): Array<Any?>{
        val size = size
        val iterator = if(size == 0) null else iterator()
        if(iterator == null || !iterator.hasNext()){
            // For an empty collection the caller's array comes back with only its first slot
            // nulled.
            if(array.isNotEmpty()){
                array[0] = null
            }
            return array
        }
        // Reuse the given array when it is large enough, else allocate one of the same component type
        var result = (if(size <= array.size){
            array
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size)
        }) as Array<Any?>

        var i = 0
        while(true){
            result[i++] = iterator.next()

            if(i >= result.size){
                if(!iterator.hasNext()){
                    return result
                }

                val newsize = (3*i + 1) ushr 1
                if (newsize <= i) {
                    if (i >= Integer.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    result = result.copyOf(newSize = Integer.MAX_VALUE - 2)
                } else {
                    result = result.copyOf(newsize)
                }
            }else if(!iterator.hasNext()){
                // Only the caller's own array gets a null marker after the last element; an array
                // allocated here is trimmed to exactly i instead.
                if(result === array){
                    // Mark the end of the copied elements in the caller's array
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }
}
