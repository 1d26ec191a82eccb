/*
 * Top-level holder for the root node list that SlateAdapter reads and writes.
 */
package slate

class Document(val children: List<Node>)
