/*
 * Wraps a string as a Qualifier whose equality, hash code and text all come from that string. Two
 * instances holding equal strings compare equal and hash alike.
 */
package app.named

public class NamedValue(
    override val value: String
) : Qualifier {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is NamedValue -> return false
        }
        
        when {
            value != other.value -> return false
        }
        
        return true
    }
    
    override fun hashCode(): Int {
        return value.hashCode()
    }
    
    override fun toString(): String {
        return value
    }
}
