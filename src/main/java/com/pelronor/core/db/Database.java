/*
 * Maps plain objects to SQLite rows by reflection. Every public call finds the class's instance
 * fields through columns. findAll and save create the table on demand from those fields, so a
 * class needs no setup before its first use. Writes go through values, which turns each field
 * other than id into a string. Reads map columns back by field name. Any failure, from reflection
 * or from SQLite, reaches the caller as a DbException.
 */
package com.pelronor.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelronor.core.db.sql.QueryCondition;
import com.pelronor.core.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores plain objects in the app's SQLite database: one table per class, named after it, one
 * column per instance field (String or int), and an int field "id" as the key.
 */
public class Database {
    private final SQLiteDatabase sqlite;

    public Database(Context context, String name) {
        sqlite = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public <T> List<T> findAll(Class<T> type, QueryCondition condition) throws DbException {
        try {
            createTable(type);
            Cursor cursor = sqlite.query(type.getSimpleName(), null, condition.getWhere(), null,
                    null, null, condition.getOrderBy());
            List<T> rows = new ArrayList<T>();
            try {
                while (cursor.moveToNext()) {
                    // newInstance needs a reachable no-argument constructor; without one, the
                    // exception ends up as a DbException.
                    T row = type.newInstance();
                    for (Field field : columns(type)) {
                        // Columns are looked up by name, so field order and column order need not
                        // agree. A field with no matching column throws here.
                        int index = cursor.getColumnIndexOrThrow(field.getName());
                        if (field.getType() == int.class) {
                            field.setInt(row, cursor.getInt(index));
                        } else {
                            field.set(row, cursor.getString(index));
                        }
                    }
                    rows.add(row);
                }
            } finally {
                cursor.close();
            }
            return rows;
        } catch (Exception e) {
            // Wraps everything, including unchecked errors from the cursor, so callers handle one
            // checked type.
            throw new DbException(e);
        }
    }

    /** Inserts the object as a new row and sets its id. */
    public void save(Object entity) throws DbException {
        try {
            createTable(entity.getClass());
            // insertOrThrow returns the new row id, which is narrowed to int because the entity's
            // id field is an int.
            long id = sqlite.insertOrThrow(entity.getClass().getSimpleName(), null, values(entity));
            // The class must declare id itself, because getDeclaredField does not find an
            // inherited field.
            entity.getClass().getDeclaredField("id").setInt(entity, (int) id);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Writes the object's fields to the row of its id. */
    public void update(Object entity) throws DbException {
        try {
            Field id = entity.getClass().getDeclaredField("id");
            // The row is matched by the id already in the object, so an id that matches no row
            // changes nothing and raises no error. No table is created here, so updating a class
            // whose table does not exist fails with a DbException.
            sqlite.update(entity.getClass().getSimpleName(), values(entity), "id=?",
                    new String[] { String.valueOf(id.getInt(entity)) });
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private void createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(type.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            if (!"id".equals(field.getName())) {
                sql.append(", ").append(field.getName())
                        .append(field.getType() == int.class ? " INTEGER" : " TEXT");
            }
        }
        // Example: a class Item with fields id, name and count yields CREATE TABLE IF NOT EXISTS
        // Item (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, count INTEGER). An existing table
        // is left unchanged, so a field added later has no column and reads of it fail.
        sqlite.execSQL(sql.append(')').toString());
    }

    private static ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            // id is left out, so SQLite assigns it on insert and update never rewrites it.
            if (!"id".equals(field.getName())) {
                Object value = field.get(entity);
                // Every value goes in as a string or null. SQLite's column affinity stores an int
                // field's text in an INTEGER column as an integer again.
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        }
        return values;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            // Static fields are skipped, and only fields declared on the class itself are seen.
            // setAccessible lets private fields be read and written.
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
