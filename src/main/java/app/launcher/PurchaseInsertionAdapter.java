/*
 * Supplies the INSERT OR REPLACE statement and the parameter binding that PurchaseDao uses to
 * write ListItem purchases into the Purchase table.
 */
package app.launcher;

public final class PurchaseInsertionAdapter extends EntityWriter {
  public PurchaseInsertionAdapter(ShortcutDatabase __db) {
    super(__db, 1);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Purchase` (`purchase_token`,`sku`,`purchase_time`,`order_id`,`jwt`,`flags`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(StatementBinder statement, Object value) {
    final ListItem entity = (ListItem)value;
    if (entity.purchaseToken == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(entity.purchaseToken, 1);
    }
    if (entity.sku == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(entity.sku, 2);
    }
    statement.bindLong(3, entity.purchaseTime);
    if (entity.orderId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(entity.orderId, 4);
    }
    if (entity.jwt == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(entity.jwt, 5);
    }
    statement.bindLong(6, entity.flags);
  }
}
