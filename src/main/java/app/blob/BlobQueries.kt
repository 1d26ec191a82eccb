/*
 * Runs the SQL for the blobs table. Read methods return Query objects whose mapper turns cursor
 * columns 0 and 1 into a key and a blob, while write methods execute at once and then notify
 * listeners on "blobs". The single-key and multi-key queries register listeners for that whole
 * table, so any insert, update or delete makes live queries re-run.
 */
package app.blob

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class BlobQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /**
     * Maps each row to a BlobRecord through the generic overload.
     */
    fun selectForKey(key: String): Query<BlobRecord>
    {
        return selectForKey(key)
            { key_, blob -> BlobRecord(key = key_, blob = blob) }
    }

    fun <T : Any> selectForKey(key: String, mapper: (key: String, blob: ByteArray) -> T): Query<T>
    {
        // Column 0 is the key and column 1 is the blob; the !! throws if either comes back null.
        return RecordForKeyQuery(key){ cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getBytes(1)!!
            )
        }
    }

    fun selectForKeys(key: Collection<String>): Query<BlobRecord>
    {
        return selectForKeys(key)
            { key_, blob -> BlobRecord(key = key_, blob = blob) }
    }

    fun <T : Any> selectForKeys(key: Collection<String>, mapper: (key: String, blob: ByteArray) -> T): Query<T>
    {
        return RecordsForKeysQuery(key){ cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getBytes(1)!!
            )
        }
    }

    fun selectAllRecords(): Query<BlobRecord>
    {
        return selectAllRecords(
            { key, blob -> BlobRecord(key = key, blob = blob) }
        )
    }

    fun <T : Any> selectAllRecords(mapper: (key: String, blob: ByteArray) -> T): Query<T>
    {
        // SELECT * relies on the table's column order being key then blob, which matches the
        // cursor indexes read below.
        return Query(-149757051, arrayOf("blobs"), driver, "blob.sq", "selectRecords", "SELECT * FROM blobs")
        { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getBytes(1)!!
            )
        }
    }

    fun insert(key: String, blob: ByteArray)
    {
        driver.execute(-706913862,
            "INSERT INTO blobs (key, blob) VALUES (?,?)", 2)
        {
            bindString(0, key)
            bindBytes(1, blob)
        }
        // Notifies listeners of "blobs" so queries from this class re-run; inside a transaction,
        // SQLDelight holds this until commit.
        notifyQueries(-706913862) { emit -> emit("blobs") }
    }

    /**
     * Arguments come as blob then key, matching the order of the placeholders; a missing key
     * updates no row but still notifies.
     */
    fun update(blob: ByteArray, key: String)
    {
        driver.execute(-361967670,
            "UPDATE blobs SET blob=? WHERE key=?", 2)
        {
            bindBytes(0, blob)
            bindString(1, key)
        }
        notifyQueries(-361967670) { emit -> emit("blobs") }
    }

    fun delete(key: String)
    {
        driver.execute(-858579796,
            "DELETE FROM blobs WHERE key=?", 1)
        {
            bindString(0, key)
        }
        notifyQueries(-858579796) { emit -> emit("blobs") }
    }

    fun deleteAll()
    {
        // Removes every row; there are zero bound parameters, so no binder block.
        driver.execute(-1420389035,
            "DELETE FROM blobs", 0)
        notifyQueries(-1420389035) { emit -> emit("blobs") }
    }

    /**
     * Query for one key; its listeners attach to the whole "blobs" table, so a write to any key
     * re-runs it.
     */
    private inner class RecordForKeyQuery<out T : Any>(
        val key: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("blobs", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("blobs", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R>
        {
            return driver.executeQuery(1957176008,
                """
        |SELECT key, blob FROM blobs WHERE key=?
      """.trimMargin(), mapper, 1)
            {
                bindString(0, key)
            }
        }

        override fun toString(): String = "blob.sq:recordForKey"
    }

    private inner class RecordsForKeysQuery<out T : Any>(
        val key: Collection<String>,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("blobs", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("blobs", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R>
        {
            // Builds one placeholder per key, e.g. three keys give "(?,?,?)".
            val keysIndexes = createArguments(key.size)
            // The identifier is null because the SQL text changes with the number of keys.
            return driver.executeQuery(null,
                "SELECT key, blob FROM blobs WHERE key IN $keysIndexes", mapper, key.size)
            {
                // Binds keys in iteration order to indexes 0..n-1; a repeated key adds a
                // placeholder, but IN still returns its row once.
                key.forEachIndexed { index, key_ ->
                    bindString(index, key_)
                }
            }
        }

        override fun toString(): String = "blob.sq:recordsForKeys"
    }
}
