package api.graphql

import K4.U_2

public abstract class ChartData {
  public companion object {
    /**
     * Name only, though User2 lists "chartData" as one of its fields.
     */
    public val type: U_2 = U_2.a_2("ChartData").a()
  }
}
