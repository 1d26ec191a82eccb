/*
 * Exposes the blob database as a Transacter that carries its queries; the companion's schema and
 * invoke() hand off to the schema and newInstance helpers from app.blob.impl.
 */
package app.blob

import app.blob.impl.newInstance
import app.blob.impl.schema
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

interface BlobDatabase : Transacter {
    val queries: BlobQueries

    companion object {
        val schema: SqlSchema<QueryResult.Value<Unit>>
            get() = BlobDatabase::class.schema

        operator fun invoke(driver: SqlDriver): BlobDatabase {
            return BlobDatabase::class.newInstance(driver)
        }
    }
}
