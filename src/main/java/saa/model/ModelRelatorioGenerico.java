/*
 * Holds column names and value lists of several types for a generic report, with getters that
 * never return null.
 */
package saa.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModelRelatorioGenerico implements java.io.Serializable {

  /**
   * Each setter stores the list reference it is given, so later changes the caller makes to that
   * list show up here.
   */
  private List<String> colunas;
  private List<String> dadosString;
  private List<Double> dadosDouble;
  private List<Date> dadosDate;
  private List<Object> dadosObject;

  public List<String> getColunas() {
    // The empty list is new on each call and is not stored in the field, so items added to it are
    // lost; call setColunas to keep data. The other getters follow the same rule.
    if (colunas == null) {
      return new ArrayList<String>();
    }
    return colunas;
  }

  public void setColunas(List<String> colunas) {
    this.colunas = colunas;
  }

  public List<String> getDadosString() {
    if (dadosString == null) {
      return new ArrayList<String>();
    }
    return dadosString;
  }

  public void setDadosString(List<String> dadosString) {
    this.dadosString = dadosString;
  }

  public List<Double> getDadosDouble() {
    if (dadosDouble == null) {
      return new ArrayList<Double>();
    }

    return dadosDouble;
  }

  public void setDadosDouble(List<Double> dadosDouble) {
    this.dadosDouble = dadosDouble;
  }

  public List<Date> getDadosDate() {
    if (dadosDate == null) {
      return new ArrayList<Date>();
    }
    return dadosDate;
  }

  public void setDadosDate(List<Date> dadosDate) {
    this.dadosDate = dadosDate;
  }

  public List<Object> getDadosObject() {
    if (dadosObject == null) {
      return new ArrayList<Object>();
    }
    return dadosObject;
  }

  public void setDadosObject(List<Object> dadosObject) {
    this.dadosObject = dadosObject;
  }
}
