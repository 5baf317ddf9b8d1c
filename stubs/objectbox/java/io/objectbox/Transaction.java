// Stand-in for ObjectBox's io.objectbox.Transaction (objectbox-java 2.9.1): the
// in-memory store needs no transaction, so cursors get this plain marker.
package io.objectbox;

public class Transaction {
}
