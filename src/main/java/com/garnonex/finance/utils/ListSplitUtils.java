/*
 * Splits a list into consecutive chunks of n elements, the last chunk holding the remainder; an
 * empty source gives an empty result.
 */
package com.garnonex.finance.utils;

import java.util.ArrayList;
import java.util.List;

public class ListSplitUtils {
    /**
     * 集合按照固定长度进行拆分
     * @param source     源集合对象
     * @param n          拆分长度
     * @return           拆分后的新集合
     */
    public static <T> List< List<T> > splitList(List<T> source, int n) {
        List< List<T> > returnList = new ArrayList<>();
        //i每次递增的长度
        for (int i = 0; i < source.size(); i += n) {
            int end = 0;
            // Example with size 7 and n 3: i=0 gives [0,3), i=3 gives [3,6), and at i=6 since
            // 7-3=4 is below 6 the end is clamped to 7; chunks are subList views of source, and n
            // must be above zero for the loop to advance.
            if(source.size() - n < i){
                end = source.size();
            }else{
                end = i + n;
            }
            //要拆分的数量超出列表最大值，进行补位操作，取到最大角标
            returnList.add(source.subList(i, end));
        }
        return returnList;
    }
}
