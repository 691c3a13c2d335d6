package com.ellevo.urdu.roomDatabase

/**
 * Room type converters of the database. NewsDaoImpl holds one, but stores the saved_table item
 * columns as Gson JSON text itself.
 */
class Converters
